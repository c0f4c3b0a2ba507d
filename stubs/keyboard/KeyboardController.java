// Bridge: androidx.core.view.SoftwareKeyboardControllerCompat (final, so wrapped), under the name the code uses.
package keyboard;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** The code builds one from the decor view and hands it to a window insets controller alias. */
public class KeyboardController {

    /** The real controller for the view. */
    public final SoftwareKeyboardControllerCompat controller;

    public KeyboardController(View view) {
        this.controller = new SoftwareKeyboardControllerCompat(view);
    }
}
