// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl26, under the name the code uses (alias of app.insets.LegacyInsetsController).
package app.insets;

import android.view.Window;

public class Api26InsetsController extends LegacyInsetsController {

    public Api26InsetsController(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
