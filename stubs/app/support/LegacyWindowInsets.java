// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl20, under the name the code uses (alias of M.A0_2).
package app.support;

import android.view.Window;

public class LegacyWindowInsets extends M.A0_2 implements app.controller.WindowInsetsControllerHelper {

    public LegacyWindowInsets(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
