/*
 * Drives SetupActivity under Robolectric through its setup fragments, checking at each step which
 * fragment sits in fl_setup and whether the next button is hidden. walk clicks next, drains the
 * main looper, then checks the fragment. assertOpensFirst takes the next started intent and
 * expects FirstActivity and a finishing activity. One test walks without READ_PHONE_STATE,
 * requests it on step7 and leaves through done. The other grants the permission first, so reaching
 * step7 already opens FirstActivity.
 */
package com.dorlador.screen.always.on.display;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorlador.screen.always.on.display.activities.FirstActivity;
import com.dorlador.screen.always.on.display.activities.SetupActivity;
import com.dorlador.screen.always.on.display.jzz_adapter.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
    /**
     * Expected fragment class for each index: index 5 holds step7 and index 6 holds step6, the
     * last one, where walk expects btn_next to be gone.
     */
    private final Class<?>[] order = {step1.class, step2.class, step3.class, step4.class, step5.class, step7.class, step6.class};

    private SetupActivity walk(SetupActivity a, int from, int to) {
        for (int i = from; i <= to; i++) {
            // Index 0 is the fragment shown at launch, so no click is made for it, and each later
            // index is reached by exactly one next click.
            if (i > 0) a.findViewById(R.id.btn_next).performClick();
            // Idling the main looper runs the pending fragment transaction before fl_setup is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(order[i], a.getSupportFragmentManager().findFragmentById(R.id.fl_setup).getClass());
            assertEquals(i == 6, a.findViewById(R.id.btn_next).getVisibility() == View.GONE);
            // At step5 (index 4) the notification button must launch the notification listener
            // settings, and reading that intent here removes it from the queue, which the later
            // assertNull relies on.
            if (order[i] == step5.class) {
                a.findViewById(R.id.btn_notifi).performClick();
                assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                        shadowOf(a).getNextStartedActivity().getAction());
            }
        }
        return a;
    }

    private void assertOpensFirst(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void nextWalksStepsAndDoneOpensFirstActivity() {
        SetupActivity a = Robolectric.buildActivity(SetupActivity.class).setup().get();
        walk(a, 0, 5);
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.btn_allow).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Empties the queue so the intent assertOpensFirst reads comes from the done click.
        shadowOf(a).clearNextStartedActivities();
        walk(a, 6, 6);
        a.findViewById(R.id.btn_done).performClick();
        assertOpensFirst(a);
    }

    @Test
    public void step7WithPermissionOpensFirstActivity() {
        // With READ_PHONE_STATE already granted, reaching step7 at index 5 opens FirstActivity and
        // finishes without any click on allow, and clicking allow afterwards opens it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SetupActivity a = walk(Robolectric.buildActivity(SetupActivity.class).setup().get(), 0, 5);
        assertOpensFirst(a);
        a.findViewById(R.id.btn_allow).performClick();
        assertOpensFirst(a);
    }
}
