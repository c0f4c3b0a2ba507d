// Bridge: androidx.core.view.OnApplyWindowInsetsListener, under the name the code uses (takes M.WindowInsetsCompat).
package M;

import android.view.View;

public interface OnApplyWindowInsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {

    /** onApplyWindowInsets as the code implements it, on the alias insets type. */
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);

    @Override
    default androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view,
            androidx.core.view.WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, new WindowInsetsCompat(insets));
    }
}
