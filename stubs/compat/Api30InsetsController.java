// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl30, under the name the code uses (alias of M.C0_2; the code sets its window field).
package compat;

import android.view.WindowInsetsController;

public class Api30InsetsController extends M.C0_2 implements insets.InsetsController {

    public Api30InsetsController(WindowInsetsController insetsController, Object softwareKeyboardController) {
        super(insetsController, softwareKeyboardController);
    }
}
