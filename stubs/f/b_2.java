// Bridge: androidx.appcompat.app.AlertController.AlertParams under its obfuscated name (d = mTitle, f = mMessage, g/h = positive button text/listener, i/j = negative button text/listener).
package f;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class b_2 extends appcompat.DialogParams {

    /** mTitle */
    public CharSequence d;

    /** mMessage */
    public CharSequence f;

    /** mPositiveButtonText */
    public CharSequence g;

    /** mPositiveButtonListener */
    public DialogInterface.OnClickListener h;

    /** mNegativeButtonText */
    public CharSequence i;

    /** mNegativeButtonListener */
    public DialogInterface.OnClickListener j;

    @Override
    public void applyTo(AlertDialog.Builder builder) {
        super.applyTo(builder);
        if (d != null) {
            builder.setTitle(d);
        }
        if (f != null) {
            builder.setMessage(f);
        }
        if (g != null) {
            builder.setPositiveButton(g, h);
        }
        if (i != null) {
            builder.setNegativeButton(i, j);
        }
    }
}
