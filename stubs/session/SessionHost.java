// Bridge: com.google.android.material.snackbar.Snackbar (no public constructor, so wrapped), under the name the code uses (dismiss(event) = dispatchDismiss).
package session;

import com.google.android.material.snackbar.Snackbar;

public class SessionHost {

    public final Snackbar snackbar;

    public SessionHost(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** dispatchDismiss(event) is protected in Material; dismiss() closes the bar the same way. */
    public void dismiss(int event) {
        // The event argument is ignored here: dismiss() reports a manual dismissal to callbacks,
        // unlike Material's dispatchDismiss(event), which reports the event it is given.
        snackbar.dismiss();
    }
}
