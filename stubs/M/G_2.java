// Bridge: androidx.core.view.ViewCompat, under the name the code uses (alias of M.T_2).
package M;

import android.view.View;

public class G_2 extends T_2 {

    /** ViewCompat.setOnApplyWindowInsetsListener(view, listener). */
    public static void u(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
