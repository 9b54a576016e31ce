/*
 * Background service that watches screen on and off broadcasts and, when the screen goes off,
 * decides whether to launch OnLockActivity as an always-on overlay. A screen-off counts only when
 * the battery figure is above 30, no call is flagged and getSensorLocked is false. On a secured
 * device with the screen-lock option set and the keyguard not yet engaged, the launch waits for
 * the system lock timeout. A screen-on in the meantime sets screen_on and stops the pending
 * launch. The charge option then decides whether the charging state allows the overlay.
 */
package com.dorlador.screen.always.on.display.jzz_services;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.dorlador.screen.always.on.display.activities.OnLockActivity;
import com.dorlador.screen.always.on.display.database.SharedPreference;

public class OverlayService extends Service {
    private static final String TAG = "OverlayService";
    private static final String ACTION_DEBUG = "demouser.lockoverlay.action.DEBUG";

    SharedPreference sharedPreference_obj;
    /**
     * Written by the receiver on the main thread; a delayed launch reads it when it fires, so
     * turning the screen back on within the delay stops the overlay.
     */
    boolean screen_on = false;
    boolean receiver_registered = false;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Preferences are rebuilt on each start command, while the receiver is registered only
        // once.
        sharedPreference_obj = new SharedPreference(OverlayService.this);
        registerOverlayReceiver();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unregisterOverlayReceiver();
        super.onDestroy();
    }


    private class BackTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            Log.i("demouser", "[onReceive]Do in back");

            registerOverlayReceiver();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }

    private void registerOverlayReceiver() {
        // A second start of the running service must not register the receiver twice.
        if (receiver_registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(ACTION_DEBUG);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        // From Android 14 a receiver of an action of the app's own (ACTION_DEBUG) must say whether
        // it is exported (a flag from Android 13), or registering throws; screen on/off still reach
        // one that is not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(overlayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(overlayReceiver, filter);
        }
        receiver_registered = true;
    }

    private void unregisterOverlayReceiver() {
        try {
            if (overlayReceiver != null) {
                unregisterReceiver(overlayReceiver);
                // Cleared only when unregistering succeeds, so a failed attempt leaves the flag
                // set.
                receiver_registered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOverlayActivity(final Context context) {
        // After a 100 ms delay, screen_status is marked true before the activity starts;
        // ChargingReceiver checks it before closing the overlay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sharedPreference_obj.setScreen_status(true);

                Intent intent = new Intent(context, OnLockActivity.class);
                // NEW_TASK is needed because the context is not an activity; EXCLUDE_FROM_RECENTS
                // keeps the overlay out of the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        }, 100);
    }


    public float getBatteryLevel() {
        // A null receiver returns the sticky ACTION_BATTERY_CHANGED intent at once without
        // registering anything.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // 50 is returned when the level can't be read or battery mode is off, and it clears the
        // caller's threshold of 30, so battery never blocks the overlay then. With battery mode
        // on, level 20 of scale 100 gives 20.0 and the screen-off is ignored.
        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        if (sharedPreference_obj.getBattery_mode()) {
            return ((float) level / (float) scale) * 100.0f;
        } else {
            return 50;
        }

    }


    private BroadcastReceiver overlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("demouser", "onReceive: ");
            final Handler handler = new Handler();


            if (action.equals(Intent.ACTION_SCREEN_OFF) && getBatteryLevel() > 30) {


                if (!sharedPreference_obj.getIscalling()&& !sharedPreference_obj.getSensorLocked()) {
                    Log.d("demouser", "[onReceive]" + action+"  getIscalling = "+sharedPreference_obj.getIscalling());

                    screen_on = false;

                    if (DetectLock.doesDeviceHaveSecuritySetup(context)) {


                        if (sharedPreference_obj.getIsScreenLocked()) {

                            KeyguardManager myKM = (KeyguardManager) OverlayService.this.getSystemService(Context.KEYGUARD_SERVICE);
                            boolean is_locked = myKM.inKeyguardRestrictedInputMode();
                            Log.i("demouser", " locked or not = " + is_locked);
                            // The 100 ms value stays only if reading the setting throws; a missing
                            // setting gives 0, meaning no wait.
                            long locktime = 100L;

                            try {
                                locktime = Settings.Secure.getInt(context.getContentResolver(), "lock_screen_lock_after_timeout", 0);
                                Log.i("demouser", "lock time = " + locktime);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Already locked by the keyguard: show now. Not locked yet: wait the
                            // configured lock timeout, for example 5000 ms, and show only if the
                            // screen has not come back on.
                            if (is_locked) {
                                Log.i("demouser", "locked if");

                                if (!screen_on) {

                                    show_amoled(context);

                                }

                            } else {
                                Log.i("demouser", "locked else");

                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        Log.i("demouser", "handler run");

                                        if (!screen_on) {
                                            show_amoled(context);
                                        }

                                    }
                                }, locktime);
                            }

                        } else {
                            // With the screen-lock option off, or with no device security at all,
                            // the overlay is shown at once.
                            if (!screen_on) {
                                show_amoled(context);
                            }
                        }
                    } else {
                        if (!screen_on) {
                            show_amoled(context);
                        }
                    }


                }

            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                screen_on = true;
            }

        }
    };


    public void show_amoled(Context context) {

        Log.i("demouser", "[onReceive]Action OFF  battery Level = " + getBatteryLevel());

        // Option 1 shows the overlay whatever the charging state; option 2 only while the charger
        // flag is set; any other value only while it is clear.
        if (sharedPreference_obj.getCharge_options() == 1) {

            Log.i("demouser", "[onReceive]sharedPreference_obj.getCharge_options()==1");

            showOverlayActivity(context);

        } else if (sharedPreference_obj.getCharge_options() == 2) {

            if (sharedPreference_obj.getCharge_noti_status()) {

                Log.i("demouser", "[onReceive]sharedPreference_obj.getCharge_options()==2");

                showOverlayActivity(context);

            }

        } else {
            if (!sharedPreference_obj.getCharge_noti_status()) {

                Log.i("demouser", "[onReceive]sharedPreference_obj.getCharge_options()==3");

                showOverlayActivity(context);

            }

        }
    }
}
