/*
 * Robolectric tests that drive the digital, analog and sidebar clock picker screens by clicking
 * tiles, colour cells and text buttons, then read back what SharedPreference stored. The colour
 * and pickColour helpers compare the stored colour with the ColorSettings value for the same grid
 * position. The press helper finds a button by its text, clicks it and checks whether the screen
 * is finishing. Preferences outlive each activity built within a test, so later steps read values
 * that earlier steps stored.
 */
package com.dorlador.screen.always.on.display;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.dorlador.screen.always.on.display.classes.Analog_Clock;
import com.dorlador.screen.always.on.display.classes.ColorSettings;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.new_style.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ClockScreensTest {
    private final SharedPreference prefs = new SharedPreference(RuntimeEnvironment.getApplication());

    /**
     * Expected colour for a grid position, taken from ColorSettings with a null first argument,
     * exactly as the screens are checked against.
     */
    private int colour(int pos) {
        return new ColorSettings().get_color(null, pos);
    }

    private void pickColour(Activity a, int pos) {
        GridView grid = a.findViewById(R.id.gv_color);
        // Idling the main looper lets the grid lay out its cells; without it getChildAt can return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(pos).findViewById(R.id.iv_fontstyle).performClick();
        // The colour is stored as soon as the cell is tapped, before Apply or Cancel is pressed.
        assertEquals(colour(pos), prefs.getClock_color_value());
    }

    private void press(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Views are matched by their text, and the first match is clicked.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Every button except "Colour" must finish the screen; "Colour" only opens the colour grid
        // and keeps the screen open.
        assertEquals(!text.equals("Colour"), a.isFinishing());
    }

    @Test
    public void digitalStyleColourApplyAndCancel() {
        // Tiles and styles pair by index, e.g. rel_digi_blue at i=0 must store style 3 and rel_s7
        // at i=1 must store style 0.
        int[] tiles = {R.id.rel_digi_blue, R.id.rel_s7, R.id.rel_s8, R.id.rel_digi};
        int[] styles = {3, 0, 1, 2};
        for (int i = 0; i < tiles.length; i++) {
            // The side clock is turned on before each pass so that the assertFalse after Apply
            // shows Apply turned it off.
            prefs.setSideClock(true);
            DigitalClocksActivity a = Robolectric.buildActivity(DigitalClocksActivity.class).setup().get();
            a.findViewById(tiles[i]).performClick();
            // Only the first pass picks a colour (position 5); the Cancel check at the end relies
            // on that applied value.
            if (i == 0) {
                a.findViewById(R.id.ll_show_popup).performClick();
                pickColour(a, 5);
            }
            press(a, "Apply");
            assertEquals(styles[i], prefs.getClock_selected_number());
            assertFalse(prefs.getSideClock());
        }
        DigitalClocksActivity a = Robolectric.buildActivity(DigitalClocksActivity.class).setup().get();
        a.findViewById(R.id.ll_show_popup).performClick();
        pickColour(a, 7);
        press(a, "Cancel");
        // Cancel brings back colour 5, applied earlier, rather than keeping colour 7 picked in
        // this screen.
        assertEquals(colour(5), prefs.getClock_color_value());
    }

    @Test
    public void analogColourApplyAndBack() {
        // The flag is static and shared across tests, so it is reset here and again at the end.
        Analog_Clock.isAnalogClockColor = false;
        prefs.setSideClock(true);
        AnalogClockActivity a = Robolectric.buildActivity(AnalogClockActivity.class).setup().get();
        pickColour(a, 2);
        assertTrue(Analog_Clock.isAnalogClockColor);
        press(a, "Apply");
        assertEquals(4, prefs.getClock_selected_number());
        assertFalse(prefs.getSideClock());
        a = Robolectric.buildActivity(AnalogClockActivity.class).setup().get();
        // a short grid lays out only its first row of colours
        GridView grid = a.findViewById(R.id.gv_color);
        grid.getLayoutParams().height = 1;
        grid.requestLayout();
        pickColour(a, 4);
        // Seven cells in the first row means position 4 was on screen and could be clicked.
        assertEquals(7, grid.getChildCount());
        a.onBackPressed();
        // Back acts like Cancel: the colour returns to position 2, which was applied earlier in
        // this test.
        assertEquals(colour(2), prefs.getClock_color_value());
        Analog_Clock.isAnalogClockColor = false;
    }

    @Test
    public void sidebarPositionApplyAndCancel() {
        SidebarClockActivity a = Robolectric.buildActivity(SidebarClockActivity.class).setup().get();
        a.findViewById(R.id.ll_pos).performClick();
        // Each click on ll_pos flips the stored side position between 0 and 1.
        assertEquals(1, prefs.getSideClock_Pos());
        a.findViewById(R.id.ll_pos).performClick();
        assertEquals(0, prefs.getSideClock_Pos());
        press(a, "Apply");
        assertTrue(prefs.getSideClock());
        a = Robolectric.buildActivity(SidebarClockActivity.class).setup().get();
        press(a, "Colour");
        pickColour(a, 3);
        press(a, "Cancel");
        // Cancel leaves position 0's colour, since no colour was applied earlier in this test.
        assertEquals(colour(0), prefs.getClock_color_value());
    }
}
