/*
 * Holds an Activity reference and builds a log tag once when the class loads. Its run method is
 * empty, so executing this task has no effect.
 */
package screen.ads;

import android.app.Activity;

final class ActivityTask implements Runnable {
    final Activity activity;
    private static final String logTag = decodeString("");

    // Each character is XOR-ed with a repeating seven-value key
    private static String decodeString(String input) {
        char[] data = input.toCharArray();
        int i = 0;
        do {
            char c = data[i];
            // The key slot repeats every seven characters, so index 8 uses the same value as index
            // 1. XOR-ing again with the same slot restores the input.
            switch (i % 7) {
                case 0: c ^= '-';
                    break;
                case 1: c ^= '\023';
                    break;
                case 2: c ^= 'O';
                    break;
                case 3: c ^= 'n';
                    break;
                case 4: c ^= '2';
                    break;
                case 5: c ^= '6';
                    break;
                default:
                    c ^= '\037';
            }
            data[i] = ((char)c);
            i++;
        } while (i < data.length);
        // Interning makes equal decoded results share one pooled String instance.
        return new String(data).intern();
    }
    ActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
