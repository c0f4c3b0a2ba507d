// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl20, under the name the code uses (alias of M.A0_2).
package app.insets;

import android.view.Window;

public class LegacyInsetsController extends M.A0_2 implements app.statusbar.StatusBarController {

    public LegacyInsetsController(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
