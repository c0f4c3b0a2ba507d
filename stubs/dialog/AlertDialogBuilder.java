// Bridge: androidx.appcompat.app.AlertDialog.Builder, under the name the code uses (same as alert.AlertDialogBuilder).
package dialog;

import android.content.Context;

public class AlertDialogBuilder extends alert.AlertDialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
