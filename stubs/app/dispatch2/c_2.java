// Bridge: androidx.core.view.SoftwareKeyboardControllerCompat, under the name the code uses (alias of keyboard.KeyboardController).
package app.dispatch2;

import android.view.View;

public class c_2 extends keyboard.KeyboardController {

    public c_2(View view) {
        super(view);
    }
}
