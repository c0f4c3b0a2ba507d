// Bridge: androidx.core.view.OnApplyWindowInsetsListener, under the name the code uses (method p).
package M;

import android.view.View;

public interface p_2 extends androidx.core.view.OnApplyWindowInsetsListener {

    /** onApplyWindowInsets as the code implements it. */
    z0_2 p(View view, z0_2 insets);

    @Override
    default androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view,
            androidx.core.view.WindowInsetsCompat insets) {
        return p(view, new z0_2(insets));
    }
}
