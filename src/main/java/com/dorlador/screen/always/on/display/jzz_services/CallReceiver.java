package com.dorlador.screen.always.on.display.jzz_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dorlador.screen.always.on.display.database.SharedPreference;

/**
 * Receives android.intent.action.PHONE_STATE and stores whether a call is ringing or under way,
 * which OverlayService reads before it shows the display.
 */
public class CallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        SharedPreference sharedPreference_obj = new SharedPreference(context);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            sharedPreference_obj.setIscalling(true);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            sharedPreference_obj.setIscalling(false);
        }
    }
}
