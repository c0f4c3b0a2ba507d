// Bridge: androidx.appcompat.app.AlertController.AlertParams (AlertDialog.Builder's P), under the name the code uses; alert.AlertDialogBuilder copies these fields into the real builder before create().
package params;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogParams {

    /** mTitle */
    public CharSequence title;

    /** mMessage */
    public CharSequence message;

    /** mPositiveButtonText */
    public CharSequence positiveButtonText;

    /** mPositiveButtonListener */
    public DialogInterface.OnClickListener positiveButtonListener;

    /** mItems */
    public CharSequence[] items;

    /** mOnClickListener (the items' listener) */
    public DialogInterface.OnClickListener itemClickListener;

    /** Hands the values written so far to the real builder (fields left null are not touched). */
    public void applyTo(AlertDialog.Builder builder) {
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        }
        if (items != null) {
            builder.setItems(items, itemClickListener);
        }
    }
}
