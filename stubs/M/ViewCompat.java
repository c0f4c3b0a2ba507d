// Bridge: androidx.core.view.ViewCompat, under the name the code uses (performReceiveContent also takes the ContentInfoCompat bridge M.ContentInfoCompat).
package M;


/** Extends the real ViewCompat, so its static methods are reachable under this name. */
public class ViewCompat extends androidx.core.view.ViewCompat {

    /**
     * ViewCompat.performReceiveContent(view, payload): returns what the view did not consume, or
     * null when it took it all.
     */
    public static ContentInfoCompat performReceiveContent(k.AppCompatEditText view, ContentInfoCompat payload) {
        androidx.core.view.ContentInfoCompat remaining = performReceiveContent(view, payload.info);
        return remaining == null ? null : new ContentInfoCompat(remaining);
    }
}
