/*
 * Stand-in for the ad service's banner view, not rebuilt: an empty view that loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
