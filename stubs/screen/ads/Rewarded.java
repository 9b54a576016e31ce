/*
 * Stand-in for the ad glue's rewarded video, not rebuilt: no listener is ever set.
 */
package screen.ads;

class Rewarded {
    static RewardedVideoListener getListener() {
        return null;
    }
}
