// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl26, under the name the code uses (alias of app.support.LegacyWindowInsets).
package app.support;

import android.view.Window;

public class ApiV26WindowInsets extends LegacyWindowInsets {

    public ApiV26WindowInsets(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
