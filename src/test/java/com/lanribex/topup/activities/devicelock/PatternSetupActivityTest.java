/*
 * Tests pattern setup by feeding synthetic touch events to the PatternView at its own dot
 * coordinates. A pattern is kept only when two drawings in a row match and have at least four
 * dots; it is then stored as a string of dot indices, with auth_method set to 1, and the lock
 * screen is started.
 */
package com.lanribex.topup.activities.devicelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.PatternView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class PatternSetupActivityTest extends ServerTest {

    /** A finger put down on the first dot, drawn through the others and lifted. */
    public static void draw(PatternView view, int... dots) {
        // The loop runs one step past the last dot. For dots 0,1,2,5 it sends DOWN on 0, MOVE on
        // 1, 2 and 5, then UP on 5, where Math.min keeps the last index for the final step. At
        // least one dot is needed, and the event time is just the step number.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, view.dotCoordinates[dot][0],
                    view.dotCoordinates[dot][1], 0));
        }
    }

    @Test
    public void twoEqualDrawingsBecomeTheUnlockPattern() {
        PatternSetupActivity setup = Robolectric.buildActivity(PatternSetupActivity.class).setup().get();
        // The view needs a non-zero width after setup, because the dot coordinates depend on its
        // laid-out size.
        assertTrue(setup.patternView.getWidth() > 0);

        draw(setup.patternView, 0, 1, 2, 5);
        draw(setup.patternView, 0, 1, 2, 5);

        assertEquals(1, setup.preferenceManager.prefs.getInt("auth_method", 0));
        // The four dot indices are joined without separators, so 0,1,2,5 is stored as "0125".
        assertEquals("0125", setup.preferenceManager.prefs.getString("pattern", ""));
        assertEquals(DeviceLockActivity.class.getName(),
                Shadows.shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortOrDifferentDrawingStoresNothing() {
        PatternSetupActivity setup = Robolectric.buildActivity(PatternSetupActivity.class).setup().get();

        draw(setup.patternView, 0, 1, 2);
        assertEquals("Pattern too short. Use at least 4 dots.", ShadowToast.getTextOfLatestToast());
        draw(setup.patternView, 0, 1, 2, 5);
        draw(setup.patternView, 0, 4, 8, 7);

        assertEquals("Patterns do not match. Try again.", ShadowToast.getTextOfLatestToast());
        // After a mismatch the first drawing is cleared as well, so the next attempt has to be
        // drawn twice again.
        assertNull(setup.pattern);
        assertFalse(setup.preferenceManager.prefs.contains("pattern"));
        assertFalse(setup.isFinishing());
    }
}
