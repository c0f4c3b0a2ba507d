// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl20, under the name the code uses (hands on to the real WindowInsetsControllerCompat).
package M;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class A0_2 implements q3.j_2 {

    private final Window window;

    /**
     * Impl20(window, softwareKeyboardController). The keyboard controller the code passes (its
     * SoftwareKeyboardControllerCompat aliases, or app.dispatch2.Dispatcher) is not kept: the real
     * WindowInsetsControllerCompat builds its own from the window's decor view.
     */
    public A0_2(Window window, Object softwareKeyboardController) {
        this.window = window;
    }

    @Override
    public void I(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
