/*
 * Restarts OverlayService on receipt of its broadcast when the saved getClock_mainservice setting
 * is on.
 */
package com.dorlador.screen.always.on.display.jzz_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorlador.screen.always.on.display.database.SharedPreference;

public class RebootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("RebootReceiver", "onReceive: "+intent.getAction());
        try {
            SharedPreference sharedPreference_obj = new SharedPreference(context);
            if (sharedPreference_obj.getClock_mainservice()) {
                context.startService(new Intent(context, OverlayService.class));
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
