/*
 * Stand-in for the ad service's interstitial loader, not rebuilt: loads and shows nothing.
 */
package com.introvd.base.utlisads;

import android.app.Activity;

public class CrashAll {
    public static void loadAndshow(Activity activity, String placement) {
    }
}
