// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl26, under the name the code uses (alias of M.A0_2; the real controller picks the level's own behaviour).
package M;

import android.view.Window;

public class B0_2 extends A0_2 {

    public B0_2(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
