/*
 * Listens for posted and removed notifications and turns each change into a "list" command,
 * broadcast to its own inner receiver. That receiver takes a snapshot of all active notifications
 * on a background task and passes the list to the overlay fragment if one exists. The same
 * receiver accepts "clearnoti" and "clearallnoti" commands, so other parts of the app can dismiss
 * notifications through this service. The static isNotiGet flag keeps at most one snapshot task
 * running; list commands that arrive meanwhile are dropped, not queued. While the service lives,
 * ENABLE_NOTI in the GLANCE_PLUS preferences is true.
 */
package com.dorlador.screen.always.on.display.jzz_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.dorlador.screen.always.on.display.activities.OverlayFragment;
import com.dorlador.screen.always.on.display.jzz_adapter.GetSetNotification;

import java.util.ArrayList;

public class GetNotiService extends NotificationListenerService {
    /**
     * Static handle to the running instance, set in onCreate.
     */
    public static GetNotiService getNotiService_obj;
    private Context mContext;
    private Intent intent;
    private SharedPreferences sharedPreferences;


    public static boolean isNotiGet = true;

    private NLServiceReceiver nlServiceReceiver;
    /**
     * Replaced with a new list by each snapshot task, so a list already handed to the overlay is
     * not changed by the next run.
     */
    public ArrayList<GetSetNotification> models;

    @Override
    public void onCreate() {
        mContext = getApplicationContext();
        nlServiceReceiver = new NLServiceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.noti.NOTIFICATION_LISTENER_SERVICE");
        Log.i("iaminq", "New Notification Service ");
        getNotiService_obj=this;
        // On Android 13 and later the receiver is registered as not exported; before that, a
        // sender must hold the app's NOTI_COMMAND permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(nlServiceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(nlServiceReceiver, filter, getPackageName() + ".permission.NOTI_COMMAND", null);
        }
        saveStatusNoti(true);
        super.onCreate();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {

        // The change is not read here but broadcast, so every refresh passes through the
        // receiver's one-task-at-a-time check.
        Intent i = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");


        i.putExtra("command", "list");

        sendBroadcast(i);
        super.onNotificationPosted(statusBarNotification);

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {

        Intent i = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        i.putExtra("command", "list");
        sendBroadcast(i);
        super.onNotificationRemoved(statusBarNotification);

    }

    private void saveStatusNoti(boolean statusnoti) {

        sharedPreferences = getSharedPreferences("GLANCE_PLUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ENABLE_NOTI", statusnoti);
        editor.apply();
    }


    class NLServiceReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {

            try {
                // Each branch keys off the "command" extra, compared ignoring case; any exception
                // inside, such as a non-numeric id on the old path, is logged and swallowed.
                if (intent.getStringExtra("command") == null) {

                    Log.i("iaminq", "New Notification Service command = null ");

                } else if (intent.getStringExtra("command").equalsIgnoreCase("clearnoti")) {
                    String packageName = intent.getStringExtra("packagerNoti");
                    String tagNoti = intent.getStringExtra("tagNoti");

                    // Before Lollipop a notification is cancelled by package and a numeric id
                    // parsed from "idNotyRemove"; from Lollipop on, the same extra is used as the
                    // notification key string.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                        cancelNotification(packageName, null, Integer.parseInt(intent.getStringExtra("idNotyRemove")));
                        return;

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        cancelNotification(intent.getStringExtra("idNotyRemove"));

                    }
                    Log.i("iaminq", "New Notification Service packNoty =  " + packageName);
                } else if (intent.getStringExtra("command").equalsIgnoreCase("list")) {
                    Log.i("iaminn", "New Notification Service packNoty = GetObjectNotiAsyn()");
                    // Skipped while a previous snapshot is still running.
                    if (isNotiGet) new ReadAllNotifications().execute();
                } else if (intent.getStringExtra("command").equalsIgnoreCase("clearallnoti")) {
                    cancelAllNotifications();
                }
            } catch (Exception e) {
                Log.i("iaminq", "New Notification Service packNoty = ERRORRRR");
            }


        }

    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);

        Log.i("iaminq", "onNotification Ranked Update" + rankingMap);


    }

    public class ReadAllNotifications extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread at the moment execute is called, so a second list command
            // arriving before the background work ends sees false.
            isNotiGet = false;
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {

            Noti_Receiver obj_Noti_Receiver = new Noti_Receiver();
            models = new ArrayList<>();

            try {
                // Noti_Receiver converts each active notification and inserts it at the front of
                // models; a failure partway keeps the entries collected so far.
                for (StatusBarNotification statusBarNotification : getActiveNotifications()) {
                    obj_Noti_Receiver.collectNotification(GetNotiService.this, statusBarNotification, models);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.i("iaminnp", "notiiiiiii ONPOSTEXEcute");
            // Reset before delivery, so a later list command can start a new snapshot even if
            // delivery throws.
            isNotiGet = true;

            if (OverlayFragment.getOverlayFragment_obj() != null) {
                try {
                    OverlayFragment.getOverlayFragment_obj().detect_notification(models);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering the command receiver and setting ENABLE_NOTI back to false undo what
        // onCreate set up.
        unregisterReceiver(nlServiceReceiver);
        saveStatusNoti(false);
        super.onDestroy();
    }
}
