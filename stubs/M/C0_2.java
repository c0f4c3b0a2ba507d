// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl30, under the name the code uses (hands on to the real WindowInsetsControllerCompat).
package M;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public class C0_2 implements q3.j_2 {

    private final WindowInsetsController insetsController;

    /** Impl30.mWindow, set by the code after construction (these files write it as c). */
    public Window c;
    /** The same Impl30.mWindow, as the other aliases' files write it. */
    public Window window;

    /**
     * Impl30(insetsController, softwareKeyboardController); the optimiser dropped the compat
     * argument. The keyboard controller is not kept: the real WindowInsetsControllerCompat builds its
     * own.
     */
    public C0_2(WindowInsetsController insetsController, Object softwareKeyboardController) {
        this.insetsController = insetsController;
    }

    /**
     * With the window known, the real controller for that window (which also sets the decor view's
     * light-status-bar flag, as Impl30 does when it has mWindow); otherwise the real controller
     * wrapping the platform insets controller.
     */
    @Override
    public void I(boolean light) {
        Window w = c != null ? c : window;
        WindowInsetsControllerCompat controller = w != null
                ? new WindowInsetsControllerCompat(w, w.getDecorView())
                : WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
        controller.setAppearanceLightStatusBars(light);
    }
}
