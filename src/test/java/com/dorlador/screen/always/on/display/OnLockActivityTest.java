/*
 * Tests OnLockActivity, which adds an overlay fragment tagged "overlay" to android.R.id.content
 * and uses SideBarClockFrag when the side clock is on. The main fragment shows the stored clock,
 * the memo and a grid of notifications that GetNotiService receives. Broadcasts with the
 * com.noti.NOTIFICATION_LISTENER_SERVICE action carry commands that cancel one notification,
 * cancel all of them or refresh the list. The last test covers the proximity sensor and the wake
 * lock, which is held while the screen shows and released on destroy, and shows that volume down
 * closes the screen.
 */
package com.dorlador.screen.always.on.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlador.screen.always.on.display.activities.OnLockActivity;
import com.dorlador.screen.always.on.display.activities.OverlayFragment;
import com.dorlador.screen.always.on.display.activities.SideBarClockFrag;
import com.dorlador.screen.always.on.display.classes.CustomDigitalClock;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_services.GetNotiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OnLockActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference prefs = new SharedPreference(app);

    /**
     * Idling commits the fragment transaction before the lookup; the fragment must sit in the
     * content container.
     */
    private Fragment shown(OnLockActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("overlay");
        assertEquals(android.R.id.content, fragment.getId());
        return fragment;
    }

    private void command(String command, String key) {
        // The broadcast is limited to the app's own package. "command" names the action and
        // "idNotyRemove" carries the key of the notification to remove; idling then delivers the
        // broadcast.
        app.sendBroadcast(new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE").setPackage(app.getPackageName())
                .putExtra("command", command).putExtra("idNotyRemove", key));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsClockMemoAndPostedNotificationsWhichCommandsCancel() {
        // AsyncTasks run inline on the calling thread, so any background loading finishes before
        // the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Style 2 builds a CustomDigitalClock, which the cast below relies on.
        prefs.setClock_selected_number(2);
        prefs.setClock_color_value(Color.RED);
        prefs.setMemoenable(true);
        prefs.setClock_memo_text("Buy milk");
        prefs.setClock_memo_size(22);
        // The service is created before the screen, and its shadow lets the test add active
        // notifications.
        GetNotiService service = Robolectric.buildService(GetNotiService.class).create().get();
        ShadowNotificationListenerService shadowService = shadowOf(service);
        View view = shown(Robolectric.buildActivity(OnLockActivity.class).setup().get()).getView();

        CustomDigitalClock clock = (CustomDigitalClock) ((LinearLayout) view.findViewById(R.id.ll_overlay_clock)).getChildAt(0);
        assertEquals(Color.RED, clock.getCurrentTextColor());
        TextView memo = view.findViewById(R.id.tv_overlay_memo);
        assertEquals("Buy milk", memo.getText().toString());
        // getTextSize reports pixels, and the stored size of 22 reads back as 22 here.
        assertEquals(22f, memo.getTextSize(), 0.01f);
        GridView grid = view.findViewById(R.id.gv_noti);
        assertEquals(0, grid.getAdapter().getCount());

        Notification notification = new Notification.Builder(app, "c").setSmallIcon(R.drawable.cb_on).build();
        String key = shadowService.addActiveNotification(app.getPackageName(), 1, notification);
        // Adding a notification to the shadow does not notify anyone, so the posted callback is
        // called directly.
        service.onNotificationPosted(service.getActiveNotifications()[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getCount());
        ImageView icon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_noti);
        assertNotNull(icon.getDrawable());

        command("clearnoti", key);
        // "clearnoti" with a key removes that one notification; below, "clearallnoti" removes both
        // remaining notifications.
        assertEquals(0, service.getActiveNotifications().length);
        shadowService.addActiveNotification(app.getPackageName(), 2, notification);
        shadowService.addActiveNotification(app.getPackageName(), 3, notification);
        command("clearallnoti", null);
        assertEquals(0, service.getActiveNotifications().length);

        // one whose package context can't be made is listed without its icon, and the next still shows
        shadowService.addActiveNotification("com.example.gone", 4, notification);
        shadowService.addActiveNotification(app.getPackageName(), 5, notification);
        // "list" rebuilds the grid from the two notifications that are now active.
        command("list", null);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void sideClockShowsOnTheStoredSide() {
        // With the side clock on, the screen shows SideBarClockFrag instead of the main overlay.
        prefs.setSideClock(true);
        prefs.setClock_color_value(Color.GREEN);
        for (int pos = 0; pos < 2; pos++) {
            prefs.setSideClock_Pos(pos);
            Fragment fragment = shown(Robolectric.buildActivity(OnLockActivity.class).setup().get());
            assertTrue(fragment instanceof SideBarClockFrag);
            View view = fragment.getView();
            // Position 0 shows the left column and hides the right one, position 1 the reverse;
            // the clock in the shown column takes the stored green.
            assertEquals(pos == 0 ? View.VISIBLE : View.GONE, view.findViewById(R.id.ll_side_left).getVisibility());
            assertEquals(pos == 0 ? View.GONE : View.VISIBLE, view.findViewById(R.id.ll_side_right).getVisibility());
            CustomDigitalClock clock = view.findViewById(pos == 0 ? R.id.dgc_side_left : R.id.dgc_side_right);
            assertEquals(Color.GREEN, clock.getCurrentTextColor());
        }
    }

    @Test
    public void volumeDownClosesAndProximityIsStored() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The proximity sensor and support for the proximity wake-lock level are registered before
        // the activity is built, so the activity finds them during setup.
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sm).addSensor(proximity);
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(pm).setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        ActivityController<OnLockActivity> controller = Robolectric.buildActivity(OnLockActivity.class).setup();
        OnLockActivity activity = controller.get();
        shown(activity);
        // The wake lock is held as soon as the screen is shown.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // A reading of 2.4 marks the display as sensor-locked and 2.6 clears it, so the threshold
        // lies between the two; the exact boundary is not tested.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{2.4f}).build());
        assertTrue(prefs.getSensorLocked());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{2.6f}).build());
        assertFalse(prefs.getSensorLocked());

        // Volume up leaves the screen open; only volume down finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(activity.isFinishing());
        // A full teardown must unregister the sensor listener and release the wake lock.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(sm).hasListener(activity));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
