package screen.ads;

public class AdStrings {
    public static String rewardedKey;
    public static String interstitialKey;
    public static String appIdKey;
    public static String loadErrorKey;
    public static String rewardEventKey;
    public static String videoUrlKey;
    public static String placementKey;
    public static String adNetworkKey;
    public static String userIdKey;
    public static String mediationKey;
    public static String analyticsKey;
    public static String configKey;
    public static String cacheKey;
    public static String tagKey;
    public static String sdkKey;
    public static String versionKey;
    public static boolean initialized;
    static
    {
        String[] dexedStrings = new String[16];
        // Two packed sources; every entry after the first of each source is prefixed by its length
        String packedSource = "";
        int packedLength = "".length();
        char entryLength = '\u0004';
        int start = 0;
        int count = 0;
        boolean secondSource = false;
        while (true) {
            dexedStrings[count++] = decodeString(packedSource.substring(start, start + entryLength));
            int next = start + entryLength;
            if (next < packedLength) {
                entryLength = packedSource.charAt(next);
                start = next + 1;
            } else if (!secondSource) {
                packedLength = "".length();
                packedSource = "";
                entryLength = '\u0005';
                start = 0;
                secondSource = true;
            } else {
                break;
            }
        }
        rewardedKey = dexedStrings[3];
        interstitialKey = dexedStrings[6];
        appIdKey = dexedStrings[10];
        loadErrorKey = dexedStrings[11];
        rewardEventKey = dexedStrings[13];
        videoUrlKey = dexedStrings[2];
        placementKey = dexedStrings[9];
        adNetworkKey = dexedStrings[8];
        userIdKey = dexedStrings[14];
        analyticsKey = dexedStrings[0];
        mediationKey = dexedStrings[15];
        configKey = dexedStrings[5];
        cacheKey = dexedStrings[4];
        tagKey = dexedStrings[12];
        sdkKey = dexedStrings[1];
        versionKey = dexedStrings[7];
        initialized = false;
    }
    // Each character is XOR-ed with a repeating seven-value key
    private static String decodeString(String input) {
        char[] data = input.toCharArray();
        int i = 0;
        do {
            char c = data[i];
            switch (i % 7) {
                case 0: c ^= 'E';
                    break;
                case 1: c ^= '\027';
                    break;
                case 2: c ^= '\002';
                    break;
                case 3: c ^= '\007';
                    break;
                case 4: c ^= 'n';
                    break;
                case 5: c ^= '<';
                    break;
                default:
                    c ^= 'h';
            }
            data[i] = ((char)c);
            i++;
        } while (i < data.length);
        return new String(data).intern();
    }
}
