/*
 * Tests the app's broadcast receivers. Power connect and disconnect store the charging state and
 * may finish OnLockActivity depending on the charge option. Boot completed starts OverlayService
 * only when the main-service flag is on, and phone state changes store whether a call is under
 * way. The send helper idles the main looper so receivers have run before the assertions.
 */
package com.dorlador.screen.always.on.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.dorlador.screen.always.on.display.activities.OnLockActivity;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_services.OverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference prefs = new SharedPreference(app);

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chargingIsStoredAndClosesTheDisplayPerChargeOption() {
        // option, connected -> display closed
        Object[][] cases = {{1, true, false}, {1, false, false}, {2, true, false}, {2, false, true},
                {3, true, true}, {3, false, false}};
        // Option 1 never closes the display, option 2 closes it on disconnect and option 3 closes
        // it on connect.
        for (Object[] c : cases) {
            prefs.setCharge_options((Integer) c[0]);
            OnLockActivity activity = Robolectric.buildActivity(OnLockActivity.class).setup().get();
            // Screen status is set after the activity is built and before the broadcast arrives.
            prefs.setScreen_status(true);
            boolean connected = (Boolean) c[1];
            send(new Intent(connected ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
            assertEquals(connected, prefs.getCharge_noti_status());
            assertEquals(java.util.Arrays.toString(c), c[2], activity.isFinishing());
        }
    }

    @Test
    public void bootStartsOverlayServiceOnlyWhenItIsOn() {
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the main-service flag off, boot starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        prefs.setClock_mainservice(true);
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(OverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void phoneStateStoresTheCall() {
        // Ringing and off-hook both store true and idle stores false; alternating the states
        // checks every change.
        String[][] states = {{TelephonyManager.EXTRA_STATE_RINGING, "true"}, {TelephonyManager.EXTRA_STATE_IDLE, "false"},
                {TelephonyManager.EXTRA_STATE_OFFHOOK, "true"}, {TelephonyManager.EXTRA_STATE_IDLE, "false"}};
        for (String[] s : states) {
            send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, s[0]));
            // The state name serves as the failure message.
            assertEquals(s[0], Boolean.parseBoolean(s[1]), prefs.getIscalling());
        }
    }
}
