// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl26, under the name the code uses (alias of compat.LegacyInsetsController).
package compat;

import android.view.Window;

public class Api26InsetsController extends LegacyInsetsController {

    public Api26InsetsController(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
