// Bridge: androidx.core.view.OnApplyWindowInsetsListener, under the name the code uses (method onApplyInsets).
package support;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener extends OnApplyWindowInsetsListener {

    /** onApplyWindowInsets as the code implements it. */
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyInsets(view, new InsetsCompat(insets));
    }
}
