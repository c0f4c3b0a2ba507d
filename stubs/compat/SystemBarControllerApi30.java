// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl30, under the name the code uses (alias of M.C0_2; the code sets its window field).
package compat;

import android.view.WindowInsetsController;

public class SystemBarControllerApi30 extends M.C0_2 implements systembars.SystemBarController {

    public SystemBarControllerApi30(WindowInsetsController insetsController, Object softwareKeyboardController) {
        super(insetsController, softwareKeyboardController);
    }
}
