/*
 * A deferred step that always dismisses the loading dialog first and then finishes the given
 * activity, but only when kind is 2; every other kind, unknown ones included, stops after the
 * dismissal.
 */
package dialogs;

import android.app.Activity;

import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;

/**
 * Runs after a message was closed while the loading dialog shows. Kind 2 closes the loading dialog
 * and leaves the screen; any other kind only closes the loading dialog.
 */
public final class DialogRunnable implements Runnable {

    public final ResponseMsg message;
    public final Activity activity;
    public final Loading loading;
    public final int kind;

    public DialogRunnable(ResponseMsg message, Activity activity, Loading loading, int kind) {
        this.message = message;
        this.activity = activity;
        this.loading = loading;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Done before the switch, so no kind can leave the loading dialog showing over a screen
        // that is finishing or staying.
        loading.dismiss();
        switch (kind) {
            case 2:
                activity.finish();
                return;
            default:
                return;
        }
    }
}
