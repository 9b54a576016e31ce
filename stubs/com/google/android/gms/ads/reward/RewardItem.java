/*
 * Stand-in for the ad service's reward, not rebuilt: no reward is ever given.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
