/*
 * Tests how OverlayService handles screen off: after ACTION_SCREEN_OFF it starts OnLockActivity
 * only after a delay, and only when the stored settings and the battery state allow it. The setup
 * step sends a sticky 80% battery broadcast and starts the service before each test. opensAfter
 * sends screen off, advances the main looper clock by the given time and reports whether
 * OnLockActivity was started.
 */
package com.dorlador.screen.always.on.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.dorlador.screen.always.on.display.activities.OnLockActivity;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_services.OverlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference prefs = new SharedPreference(app);

    @Before
    public void start() {
        // The broadcast is sticky so the service's battery receiver gets it on registration; 80
        // with a scale of 100 means 80%.
        battery(80);
        // As Android 14 does for this target: a receiver of an app's own action must say whether it is exported.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        // The property is cleared in finally, so the check applies only while the service
        // registers its receivers in create.
        try {
            // The service gets startCommand with flags 0 and start id 1.
            Robolectric.buildService(OverlayService.class).create().startCommand(0, 1);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    private void battery(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Sends screen off, waits the given time and tells whether OnLockActivity was opened. */
    private boolean opensAfter(long millis) {
        // Clearing first keeps a start left from an earlier step from being counted.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent started = shadowOf(app).getNextStartedActivity();
        return started != null && started.getComponent().getClassName().equals(OnLockActivity.class.getName());
    }

    @Test
    public void screenOffOpensOnLockActivityAfterItsDelay() {
        // Nothing opens at 50 ms but the screen opens by 100 ms, so the delay lies in between;
        // screen status is then stored as true.
        assertFalse(opensAfter(50));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(OnLockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getScreen_status());
    }

    @Test
    public void eachRuleHoldsItBack() {
        // saver, battery level, calling, proximity locked, charge option, charging -> opens
        Object[][] cases = {
                {true, 20, false, false, 1, false, false},
                {false, 20, false, false, 1, false, true},
                {true, 80, false, false, 1, false, true},
                {false, 80, true, false, 1, false, false},
                {false, 80, false, true, 1, false, false},
                {false, 80, false, false, 2, false, false},
                {false, 80, false, false, 2, true, true},
                {false, 80, false, false, 3, true, false},
                {false, 80, false, false, 3, false, true},
        };
        // Rows read as follows: battery saver blocks the screen only together with 20% battery,
        // and a call or a proximity lock blocks it. Charge option 2 opens only while charging,
        // option 3 only while not charging, and option 1 opens regardless.
        for (Object[] c : cases) {
            prefs.setBattery_mode((Boolean) c[0]);
            battery((Integer) c[1]);
            prefs.setIscalling((Boolean) c[2]);
            prefs.setSensorLocked((Boolean) c[3]);
            prefs.setCharge_options((Integer) c[4]);
            prefs.setCharge_noti_status((Boolean) c[5]);
            // The row is printed as the failure message, so a failing case names its inputs.
            assertEquals(java.util.Arrays.toString(c), c[6], opensAfter(100));
        }
    }

    @Test
    public void secureLockWaitsForTheLockTimeout() {
        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // A secure keyguard plus the stored screen-lock flag make the service wait for the system
        // lock timeout, 5000 ms here.
        shadowOf(km).setIsKeyguardSecure(true);
        prefs.setIsScreenLocked(true);
        Settings.Secure.putInt(app.getContentResolver(), "lock_screen_lock_after_timeout", 5000);

        // Nothing has opened at 4000 ms, but the screen has opened by 5100 ms, just past the
        // timeout.
        assertFalse(opensAfter(4000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(OnLockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertFalse(opensAfter(4000));
        // Screen on before the timeout ends cancels the pending start.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once the keyguard is in restricted input mode, the screen opens after the usual short
        // delay instead of waiting for the timeout.
        shadowOf(km).setinRestrictedInputMode(true);
        assertTrue(opensAfter(100));
    }
}
