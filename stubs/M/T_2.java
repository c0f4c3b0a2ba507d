// Bridge: androidx.core.view.ViewCompat, under the name the code uses (performReceiveContent also takes the ContentInfoCompat bridge M.f_2).
package M;

import androidx.core.view.ContentInfoCompat;

/** Extends the real ViewCompat, so its static methods are reachable under this name. */
public class T_2 extends androidx.core.view.ViewCompat {

    /**
     * ViewCompat.performReceiveContent(view, payload): returns what the view did not consume, or
     * null when it took it all.
     */
    public static f_2 performReceiveContent(k.u_2 view, f_2 payload) {
        ContentInfoCompat remaining = performReceiveContent(view, payload.info);
        return remaining == null ? null : new f_2(remaining);
    }
}
