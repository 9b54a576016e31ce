/*
 * Records charger plug state in shared preferences and closes the lock-screen overlay when a
 * change in charging breaks the chosen charge option. OverlayService.show_amoled reads the saved
 * flag. Option 3 shows the overlay only when unplugged, so plugging in closes it. Option 2 shows
 * it only while charging, so unplugging closes it.
 */
package com.dorlador.screen.always.on.display.jzz_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorlador.screen.always.on.display.activities.OnLockActivity;
import com.dorlador.screen.always.on.display.database.SharedPreference;

public class ChargingReceiver extends BroadcastReceiver {
    SharedPreference sharedPreference_obj;

    public ChargingReceiver() {
    }

    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        sharedPreference_obj = new SharedPreference(context);
        try {
            if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                sharedPreference_obj.setCharge_noti_status(true);
                Log.i("iamnc","cahrger connectes");
                if (sharedPreference_obj.getCharge_options() == 3) {
                    // The overlay is closed only if it was marked as shown and its activity
                    // instance is still registered.
                    if (sharedPreference_obj.getScreen_status() && OnLockActivity.getOnLockActivity_obj()!=null){
                        OnLockActivity.getOnLockActivity_obj().finish_layout();
                    }
                }
            }else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                sharedPreference_obj.setCharge_noti_status(false);
                if(sharedPreference_obj.getCharge_options() == 2) {
                    if (sharedPreference_obj.getScreen_status() && OnLockActivity.getOnLockActivity_obj()!=null) {
                        OnLockActivity.getOnLockActivity_obj().finish_layout();
                    }
                }
                Log.i("iamnc","cahrger Diss connectes");
            }
        } catch (Exception e) {
        }
    }


}
