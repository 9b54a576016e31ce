/*
 * Stand-in for the ad service's native ad, not rebuilt: loads and shows nothing.
 */
package com.dorlador.screen.always.on.display.database;

import android.app.Activity;

public class AdvanceNativeShow {
    public void refreshAd(Activity activity, boolean requestImage, boolean requestVideo) {
    }
}
