/*
 * Tests MemoActivity's memo toggle, memo text panel and memo size panel against SharedPreference.
 * The enterText and enterSize helpers open a panel with its button, set the input, press apply or
 * cancel, and assert that the panel is hidden either way. Callers then check whether the stored
 * value changed.
 */
package com.dorlador.screen.always.on.display;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorlador.screen.always.on.display.activities.MemoActivity;
import com.dorlador.screen.always.on.display.database.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoActivityTest {
    private final SharedPreference prefs = new SharedPreference(RuntimeEnvironment.getApplication());
    /**
     * A fresh activity is built for each test method, because JUnit makes a new instance per test.
     */
    private final MemoActivity a = Robolectric.buildActivity(MemoActivity.class).setup().get();

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void enterText(String text, int button) {
        click(R.id.btn_charg_opt);
        ((EditText) a.findViewById(R.id.edt_memo)).setText(text);
        click(button);
        // The panel must hide after both apply and cancel.
        assertEquals(View.GONE, a.findViewById(R.id.rel_charg_opt).getVisibility());
    }

    private void enterSize(int size, int button) {
        click(R.id.btn_brightness);
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(size);
        click(button);
        assertEquals(View.GONE, a.findViewById(R.id.rel_brightness).getVisibility());
    }

    @Test
    public void toggleFlipsMemoEnable() {
        click(R.id.btn_memo);
        assertTrue(prefs.getMemoenable());
        click(R.id.btn_memo);
        assertFalse(prefs.getMemoenable());
    }

    @Test
    public void textAppliedCancelledAndEmptied() {
        enterText("Call mum", R.id.btn_memo_apply);
        assertEquals("Call mum", prefs.getClock_memo_text());
        assertEquals("Call mum", ((TextView) a.findViewById(R.id.txt_memos)).getText().toString());
        // Cancel leaves the stored "Call mum" even though "Other" was typed.
        enterText("Other", R.id.btn_memo_cancel);
        assertEquals("Call mum", prefs.getClock_memo_text());
        // Empty text is applied and stored as empty rather than rejected.
        enterText("", R.id.btn_memo_apply);
        assertEquals("", prefs.getClock_memo_text());
    }

    @Test
    public void sizeAppliedAndCancelled() {
        enterSize(45, R.id.btn_upd_dok);
        assertEquals(45, prefs.getClock_memo_size());
        enterSize(70, R.id.btn_upd_dcancel);
        assertEquals(45, prefs.getClock_memo_size());
    }
}
