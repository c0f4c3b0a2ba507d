/*
 * Saves the device-lock settings screen. It parses the dot size and stores it in the shared
 * preferences. Then it either hands over to pattern setup or writes the chosen method and
 * confirms.
 */
package app.devicelock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import util.TextFieldUtil;

import com.lanribex.topup.activities.devicelock.DeviceLockActivity;
import com.lanribex.topup.activities.devicelock.PatternSetupActivity;

/**
 * Kind 0 closes the device-lock settings; kind 1 saves them. The login screen reads "dot_size"
 * and "auth_method" (1 pattern, 2 fingerprint). A pattern is only stored once it has been drawn,
 * so choosing it opens the pattern setup, which sets "auth_method" itself.
 */
public final class DeviceLockClickListener implements View.OnClickListener {
    public final DeviceLockActivity activity;
    public final int kind;

    public DeviceLockClickListener(DeviceLockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        int dotSize;
        try {
            // Empty or non-numeric text throws here; the screen stays open with an error on the
            // field, and nothing is saved.
            dotSize = Integer.parseInt(TextFieldUtil.getText(activity.dotSizeInput));
        } catch (NumberFormatException e) {
            activity.dotSizeInput.setError("Enter the dot size as a number");
            activity.dotSizeInput.requestFocus();
            return;
        }
        // The editor is shared through the preference manager, and nothing is written until apply.
        SharedPreferences.Editor editor = activity.preferenceManager.editor;
        editor.putInt("dot_size", dotSize);
        if (activity.patternRadio.isChecked()) {
            // The dot size is applied before pattern setup opens.
            editor.apply();
            activity.startActivity(new Intent(activity, PatternSetupActivity.class));
        } else {
            // Stores 2 when pinRadio is checked and 0 otherwise.
            editor.putInt("auth_method", activity.pinRadio.isChecked() ? 2 : 0);
            editor.apply();
            Toast.makeText(activity, "Device lock saved", Toast.LENGTH_SHORT).show();
        }
        // Both save paths close the settings screen; on the pattern path, the setup screen started
        // above stays.
        activity.finish();
    }
}
