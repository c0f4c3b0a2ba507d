// Bridge: androidx.core.view.SoftwareKeyboardControllerCompat, under the name the code uses (alias of keyboard.KeyboardController).
package keyboard;

import android.view.View;

public class SoftKeyboardController extends KeyboardController {

    public SoftKeyboardController(View view) {
        super(view);
    }
}
