/*
 * Callbacks for rewarded-video load results, failure text and whether a reward was earned.
 */
package screen.ads;

public interface RewardedVideoListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(String str);

    void onRewarded();

    void onVideoCloseWithOutRewarded();
}
