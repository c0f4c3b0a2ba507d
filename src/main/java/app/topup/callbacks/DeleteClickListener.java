/*
 * Handles a tap on a beneficiary's delete control by asking for confirmation. The dialog's Delete
 * button passes this listener to DeleteConfirmListener, which reads its beneficiary and activity
 * to send the request; Cancel only dismisses the dialog.
 */
package app.topup.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanribex.topup.models.Beneficiary;

public  final class DeleteClickListener implements View.OnClickListener {

    public final BeneficiaryAdapterListener adapterListener;

    public final Beneficiary beneficiary;

    public DeleteClickListener(BeneficiaryAdapterListener adapterListener, Beneficiary beneficiary) {
        this.adapterListener = adapterListener;
        this.beneficiary = beneficiary;
    }

    @Override
    public final void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapterListener.activity);
        builder.setTitle("Delete!");
        // For a beneficiary named Home Account the message reads "Are you sure to delete Home
        // Account ?".
        builder.setMessage("Are you sure to delete " + this.beneficiary.name + " ?");
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(this);
        builder.setPositiveButton("Delete", confirmListener);
        DismissDialogListener cancelListener = new DismissDialogListener(0);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.show();

    }

}
