/*
 * Records whether a reward arrived during one rewarded-video playback. When the video closes, it
 * reports either a reward or a close without reward to the listener that Rewarded holds. Load
 * failures are forwarded with a prefixed error code. Because starting a video clears the flag, the
 * order started, rewarded, closed decides the outcome.
 */
package screen.ads;

import com.google.android.gms.ads.reward.RewardItem;

class RewardedForwarder
{
  final RewardedLoadTask loadTask;
  boolean rewardGranted;
  /**
   * Decoded once at class load and prepended to the numeric code in load-failure messages.
   */
  private static final String failurePrefix = decodeString("");

    // Each character is XOR-ed with a repeating seven-value key
    private static String decodeString(String input) {
        char[] data = input.toCharArray();
        int i = 0;
        do {
            char c = data[i];
            switch (i % 7) {
                case 0: c ^= 'u';
                    break;
                case 1: c ^= '\006';
                    break;
                case 2: c ^= 'T';
                    break;
                case 3: c ^= 'v';
                    break;
                case 4: c ^= ')';
                    break;
                case 5: c ^= 'B';
                    break;
                default:
                    c ^= 'Q';
            }
            data[i] = ((char)c);
            i++;
        } while (i < data.length);
        return new String(data).intern();
    }
  RewardedForwarder(RewardedLoadTask loadTask)
  {
    this.loadTask = loadTask;
    rewardGranted = false;
  }
  
  public void onRewardedVideoAdLoaded() {}
  
  public void onRewardedVideoAdOpened() {}
  
  public void onRewardedVideoStarted()
  {
    // Resetting here stops a reward from an earlier playback from carrying over into this one.
    rewardGranted = false;
  }
  
  public void onRewardedVideoAdClosed()
  {
    // Both branches check the listener for null, so when none is registered the close event is
    // dropped silently.
    if (rewardGranted)
    {
      if (Rewarded.getListener() != null) {
        Rewarded.getListener().onRewarded();
      }
    }
    else if (Rewarded.getListener() != null) {
      Rewarded.getListener().onVideoCloseWithOutRewarded();
    }
  }
  
  public void onRewarded(RewardItem rewardItem)
  {
    rewardGranted = true;
  }
  
  public void onRewardedVideoAdLeftApplication() {}
  
  public void onRewardedVideoAdFailedToLoad(int errorCode)
  {
    if (Rewarded.getListener() != null) {
      // With error code 3, the listener receives failurePrefix with "3" appended by string
      // concatenation.
      Rewarded.getListener().onRewardedVideoAdFailedToLoad(failurePrefix + errorCode);
    }
  }
  
  public void onRewardedVideoCompleted() {}
}
