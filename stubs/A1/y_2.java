// Bridge: androidx.appcompat.app.AlertDialog.Builder under its obfuscated name (g = P, e() = show()).
package A1;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class y_2 extends alert.AlertDialogBuilder {

    /** P, the same params object as the builder's params field. */
    public final params.DialogParams g = params;

    public y_2(Context context) {
        super(context);
    }

    /** show() */
    public AlertDialog e() {
        return show();
    }
}
