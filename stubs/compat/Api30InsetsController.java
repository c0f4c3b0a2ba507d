// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl30, under the name the code uses (hands on to the real WindowInsetsControllerCompat; the code sets its window field).
package compat;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class Api30InsetsController implements insets.InsetsController {

    private final WindowInsetsController insetsController;

    /** Impl30.mWindow, set by the code after construction. */
    public Window window;

    /**
     * Impl30(insetsController, softwareKeyboardController); the optimiser dropped the compat
     * argument. The keyboard controller is not kept: the real WindowInsetsControllerCompat builds its
     * own.
     */
    public Api30InsetsController(WindowInsetsController insetsController, SoftwareKeyboardControllerCompat softwareKeyboardController) {
        this.insetsController = insetsController;
    }

    /**
     * With the window known, the real controller for that window (which also sets the decor view's
     * light-status-bar flag, as Impl30 does when it has mWindow); otherwise the real controller
     * wrapping the platform insets controller.
     */
    @Override
    public void setLightStatusBars(boolean light) {
        WindowInsetsControllerCompat controller = window != null
                ? new WindowInsetsControllerCompat(window, window.getDecorView())
                : WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
        controller.setAppearanceLightStatusBars(light);
    }
}
