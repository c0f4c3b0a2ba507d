// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl26, under the name the code uses (alias of compat.SystemBarControllerLegacy).
package compat;

import android.view.Window;

public class SystemBarControllerApi26 extends SystemBarControllerLegacy {

    public SystemBarControllerApi26(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
