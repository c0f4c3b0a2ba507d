// Bridge: androidx.core.view.ViewCompat, under the name the code uses (alias of M.T_2; setOnApplyWindowInsetsListener is inherited).
package compat;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat extends M.T_2 {

    /** The map M.T_2.a under the name these files read. */
    public static final WeakHashMap<View, Object> tags = a;
}
