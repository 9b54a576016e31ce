/*
 * Checks that ClocksSetting.set_clocks_list builds the clock view for each style number from 0 to
 * 4 into a container, coloured with the colour stored in SharedPreference. All calls reuse one
 * container, and the assertions show that each call leaves exactly one child, the newly built
 * clock.
 */
package com.dorlador.screen.always.on.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlador.screen.always.on.display.classes.Analog_Clock;
import com.dorlador.screen.always.on.display.classes.ClocksSetting;
import com.dorlador.screen.always.on.display.classes.CustomDigitalClock;
import com.dorlador.screen.always.on.display.database.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClocksSettingTest {
    @Test
    public void buildsEachClockInTheStoredColour() {
        Application app = RuntimeEnvironment.getApplication();
        // Red is stored before any clock is built, so every clock built afterwards reads it.
        new SharedPreference(app).setClock_color_value(Color.RED);
        ClocksSetting clocksSetting = new ClocksSetting();
        LinearLayout container = new LinearLayout(app);

        clocksSetting.set_clocks_list(0, container, app);
        // Style 0 adds the same horizontal LinearLayout that getNewStyleClock returns; its second
        // child is a TextView drawn in the stored colour.
        assertSame(clocksSetting.getNewStyleClock(), container.getChildAt(0));
        assertEquals(LinearLayout.HORIZONTAL, clocksSetting.getNewStyleClock().getOrientation());
        assertEquals(Color.RED, ((TextView) clocksSetting.getNewStyleClock().getChildAt(1)).getCurrentTextColor());

        clocksSetting.set_clocks_list(1, container, app);
        // A single child after the second call shows the earlier clock is replaced rather than
        // appended to.
        assertEquals(1, container.getChildCount());
        assertSame(clocksSetting.getS8Clock(), container.getChildAt(0));
        assertEquals(LinearLayout.VERTICAL, clocksSetting.getS8Clock().getOrientation());

        clocksSetting.set_clocks_list(2, container, app);
        CustomDigitalClock twelveHour = (CustomDigitalClock) container.getChildAt(0);
        // Style 2 gives the 12-hour "hh:mm" format and style 3 the 24-hour "HH:mm" format, both in
        // the stored colour.
        assertEquals("hh:mm", twelveHour.getFormat());
        assertEquals(Color.RED, twelveHour.getCurrentTextColor());
        clocksSetting.set_clocks_list(3, container, app);
        assertEquals("HH:mm", ((CustomDigitalClock) container.getChildAt(0)).getFormat());

        clocksSetting.set_clocks_list(4, container, app);
        assertEquals(1, container.getChildCount());
        Analog_Clock analogClock = (Analog_Clock) container.getChildAt(0);
        // getHandColor reads the static flag when called: white while it is false, the stored
        // colour while it is true; the flag is reset afterwards because other tests share it.
        Analog_Clock.isAnalogClockColor = false;
        assertEquals(Color.WHITE, analogClock.getHandColor());
        Analog_Clock.isAnalogClockColor = true;
        assertEquals(Color.RED, analogClock.getHandColor());
        Analog_Clock.isAnalogClockColor = false;
    }
}
