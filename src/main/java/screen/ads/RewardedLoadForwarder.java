/*
 * Forwards rewarded-video events to the listener that Rewarded holds, including the loaded event,
 * which RewardedForwarder ignores. A boolean set by onRewarded and cleared by
 * onRewardedVideoStarted decides at close whether the listener hears onRewarded or
 * onVideoCloseWithOutRewarded. Load failures reach the listener as a decoded prefix followed by
 * the error code.
 */
package screen.ads;

import com.google.android.gms.ads.reward.RewardItem;

class RewardedLoadForwarder
{
  final VideoLoadTask loadTask;
  boolean rewardGranted;
  private static final String failurePrefix = decodeString("");

    // Each character is XOR-ed with a repeating seven-value key
    private static String decodeString(String input) {
        char[] data = input.toCharArray();
        int i = 0;
        do {
            char c = data[i];
            switch (i % 7) {
                case 0: c ^= 'e';
                    break;
                case 1: c ^= '\003';
                    break;
                case 2: c ^= 'T';
                    break;
                case 3: c ^= '&';
                    break;
                case 4: c ^= 'S';
                    break;
                case 5: c ^= '~';
                    break;
                default:
                    c ^= 'E';
            }
            data[i] = ((char)c);
            i++;
        } while (i < data.length);
        return new String(data).intern();
    }
  RewardedLoadForwarder(VideoLoadTask loadTask)
  {
    this.loadTask = loadTask;
    rewardGranted = false;
  }
  
  /**
   * Tells the listener the ad is ready; nothing happens if no listener is set.
   */
  public void onRewardedVideoAdLoaded()
  {
    if (Rewarded.getListener() != null) {
      Rewarded.getListener().onRewardedVideoAdLoaded();
    }
  }
  
  public void onRewardedVideoAdOpened() {}
  
  public void onRewardedVideoStarted()
  {
    rewardGranted = false;
  }
  
  /**
   * If the sequence is started, rewarded, then closed, the listener gets onRewarded. If it is
   * started then closed with no reward, the listener gets onVideoCloseWithOutRewarded.
   */
  public void onRewardedVideoAdClosed()
  {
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
      // For error code 0, the string passed is failurePrefix followed by "0".
      Rewarded.getListener().onRewardedVideoAdFailedToLoad(failurePrefix + errorCode);
    }
  }
  
  public void onRewardedVideoCompleted() {}
}
