// Bridge: androidx.core.view.ViewCompat, under the name the code uses (alias of M.T_2).
package M;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat extends T_2 {

    /** The map T_2.a under the name these files read. */
    public static final WeakHashMap<View, Object> viewMap = a;
}
