/*
 * Robolectric tests for FirstActivity, the main settings screen. Toggle buttons write
 * SharedPreference booleans, the charge radio group writes an option number, and gallery items and
 * buttons start other activities. The assertOpens helper pops the next started activity from the
 * shadow, so consecutive calls check consecutive starts in order.
 */
package com.dorlador.screen.always.on.display;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.dorlador.screen.always.on.display.activities.FirstActivity;
import com.dorlador.screen.always.on.display.activities.MemoActivity;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_services.OverlayService;
import com.dorlador.screen.always.on.display.new_style.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference prefs = new SharedPreference(app);
    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private final FirstActivity a = Robolectric.buildActivity(FirstActivity.class).setup().get();

    private void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onOffTogglesOverlayService() {
        // The first click turns the service flag on and starts OverlayService; the second click
        // turns it off and stops it.
        a.findViewById(R.id.btn_on_off).performClick();
        assertTrue(prefs.getClock_mainservice());
        assertEquals(OverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        a.findViewById(R.id.btn_on_off).performClick();
        assertFalse(prefs.getClock_mainservice());
        assertEquals(OverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void chargeOptionAndTogglesStore() {
        RadioGroup rg = a.findViewById(R.id.rg_charge);
        int[] ids = {R.id.rb_charge_charging, R.id.rb_charge_not_charging, R.id.rb_charge_always};
        // Radio ids map to stored values: charging gives 2, not charging gives 3, and always gives
        // 1.
        int[] values = {2, 3, 1};
        for (int i = 0; i < 3; i++) {
            rg.check(ids[i]);
            assertEquals(values[i], prefs.getCharge_options());
        }
        a.findViewById(R.id.btn_battery_saver).performClick();
        a.findViewById(R.id.btn_lock_timeout).performClick();
        // One click on each toggle turns both flags on; a further battery saver click turns that
        // flag off again.
        assertTrue(prefs.getBattery_mode() && prefs.getIsScreenLocked());
        a.findViewById(R.id.btn_battery_saver).performClick();
        assertFalse(prefs.getBattery_mode());
    }

    @Test
    public void galleryAndButtonsOpenScreens() {
        GridView clocks = a.findViewById(R.id.gv_clocks);
        for (int pos = 0; pos < 5; pos++) {
            // The view is null and the position doubles as the id; positions 0 to 3 open
            // DigitalClocksActivity and position 4 opens AnalogClockActivity.
            clocks.performItemClick(null, pos, pos);
            assertOpens(pos == 4 ? AnalogClockActivity.class : DigitalClocksActivity.class);
        }
        a.findViewById(R.id.btn_side_clock).performClick();
        assertOpens(SidebarClockActivity.class);
        a.findViewById(R.id.btn_open_memo).performClick();
        assertOpens(MemoActivity.class);
    }

    @Test
    public void fontAndSizeTapStoreAndMark() {
        for (int gv : new int[]{R.id.gv_fonts, R.id.gv_size}) {
            GridView grid = a.findViewById(gv);
            grid.performItemClick(null, 1, 1);
            // On both grids, tapping position 1 stores 1, as the font number for gv_fonts or as
            // the font size for gv_size.
            assertEquals(1, gv == R.id.gv_fonts ? prefs.getClock_font_number() : prefs.getClock_font_size());
            // Idling lets the grid redraw its cells with the new marks before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int pos = 0; pos <= 1; pos++) {
                ImageView mark = grid.getChildAt(pos).findViewById(R.id.img_fontsel);
                // The tapped cell shows cb_on and the other cell shows cb_off; only positions 0
                // and 1 are checked.
                assertEquals(pos == 1 ? R.drawable.cb_on : R.drawable.cb_off, shadowOf(mark.getDrawable()).getCreatedFromResId());
            }
        }
    }
}
