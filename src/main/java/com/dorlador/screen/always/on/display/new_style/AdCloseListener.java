/*
 * On ad close, it mirrors the digital clock screen's Apply button: it clears the side clock flag,
 * saves the previewed style and finishes that screen.
 */
package com.dorlador.screen.always.on.display.new_style;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final DigitalClocksActivity activity;
    AdCloseListener(DigitalClocksActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.sharedPreference_obj.setSideClock(false);
        activity.apply_clock();
        activity.finish();
    }
}
