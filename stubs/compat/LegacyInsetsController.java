// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl20, under the name the code uses (hands on to the real WindowInsetsControllerCompat).
package compat;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class LegacyInsetsController implements insets.InsetsController {

    private final Window window;

    /**
     * Impl20(window, softwareKeyboardController). The keyboard controller the code passes is not
     * kept: the real WindowInsetsControllerCompat builds its own from the window's decor view.
     */
    public LegacyInsetsController(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
