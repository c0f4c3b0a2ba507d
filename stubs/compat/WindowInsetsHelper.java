// Bridge: androidx.core.view.ViewCompat, under the name the code uses (alias of M.T_2).
package compat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public class WindowInsetsHelper extends M.T_2 {

    /** ViewCompat.setOnApplyWindowInsetsListener(view, listener). */
    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
