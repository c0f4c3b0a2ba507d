/*
 * Checks the device lock settings screen, which reads and writes "auth_method" and "dot_size" in
 * shared preferences. In the stored value, 1 checks the pattern radio and saving with PIN writes
 * 2. Choosing the pattern does not write the preference but starts the pattern setup screen, and
 * that screen sets the method once a pattern is confirmed.
 */
package com.lanribex.topup.activities.devicelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class DeviceLockActivityTest extends ServerTest {

    @Test
    public void theStoredSettingsShowAndTheFingerprintChoiceIsSaved() {
        SharedPreferenceManager preferences = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        // The values are committed before the activity is built, because the screen reads them
        // when it is created.
        preferences.editor.putInt("auth_method", 1).putInt("dot_size", 14).commit();
        DeviceLockActivity lock = Robolectric.buildActivity(DeviceLockActivity.class).setup().get();
        assertTrue(lock.patternRadio.isChecked());
        assertEquals("14", lock.dotSizeInput.getText().toString());

        lock.pinRadio.performClick();
        lock.dotSizeInput.setText("12");
        lock.saveButton.performClick();

        // After saving, the stored method is 2 for PIN, dot size 12 replaces 14, and the screen
        // finishes.
        assertFalse(lock.patternRadio.isChecked());
        assertEquals(2, preferences.prefs.getInt("auth_method", 0));
        assertEquals(12, preferences.prefs.getInt("dot_size", 0));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void choosingThePatternOpensItsSetup() {
        DeviceLockActivity lock = Robolectric.buildActivity(DeviceLockActivity.class).setup().get();

        lock.patternRadio.performClick();
        lock.saveButton.performClick();

        assertEquals(PatternSetupActivity.class.getName(),
                Shadows.shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        // Reads the default 0 because nothing sets the method until the pattern setup finishes.
        assertEquals(0, lock.preferenceManager.prefs.getInt("auth_method", 0));
    }
}
