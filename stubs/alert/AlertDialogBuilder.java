// Bridge: androidx.appcompat.app.AlertDialog.Builder, under the name the code uses (params = P, copied into the builder when the dialog is created).
package alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {

    /** P: the code writes the dialog's title, message, buttons and items here. */
    public final params.DialogParams params = new f.b_2();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        params.applyTo(this);
        return super.create();
    }
}
