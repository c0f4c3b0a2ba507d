// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl30, under the name the code uses (alias of M.C0_2; the code sets its window field).
package app.support;

import android.view.WindowInsetsController;

public class ApiV30WindowInsets extends M.C0_2 implements app.controller.WindowInsetsControllerHelper {

    public ApiV30WindowInsets(WindowInsetsController insetsController, Object softwareKeyboardController) {
        super(insetsController, softwareKeyboardController);
    }
}
