// Bridge: androidx.core.view.ViewCompat, under the name the code uses (root of the ViewCompat aliases).
package M;

import android.view.View;

import androidx.core.view.ContentInfoCompat;

import java.util.WeakHashMap;

/**
 * Extends the real ViewCompat, so its static methods (setOnApplyWindowInsetsListener, ...) are
 * reachable under this name and under every alias that extends this class.
 */
public class T_2 extends androidx.core.view.ViewCompat {

    /**
     * The static map the code reads before it sets a listener (in ViewCompat a read that only makes
     * sure the class is initialised). Nothing is stored in it.
     */
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    /**
     * ViewCompat.performReceiveContent(view, payload): returns what the view did not consume, or
     * null when it took it all.
     */
    public static f_2 j(k.u_2 view, f_2 payload) {
        ContentInfoCompat remaining = performReceiveContent(view, payload.info);
        return remaining == null ? null : new f_2(remaining);
    }
}
