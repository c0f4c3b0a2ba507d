/*
 * Dismisses the dialog whose button was pressed. Every dialogKind, including values outside 0 to
 * 2, does the same, so the kind passed in has no effect.
 */
package app.topup.callbacks;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int dialogKind;

    public DismissDialogListener(int dialogKind) {

        this.dialogKind = dialogKind;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (dialogKind) {

            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }


}
