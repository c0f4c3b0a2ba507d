// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl26, under the name the code uses (extends compat.LegacyInsetsController; the real controller picks the level's own behaviour).
package compat;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class Api26InsetsController extends LegacyInsetsController {

    public Api26InsetsController(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
