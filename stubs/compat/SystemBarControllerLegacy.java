// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl20, under the name the code uses (alias of M.A0_2).
package compat;

import android.view.Window;

public class SystemBarControllerLegacy extends M.A0_2 implements systembars.SystemBarController {

    public SystemBarControllerLegacy(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
