package app.topup.callbacks;

import A1.y_2;

import android.view.View;

import com.lanribex.topup.models.Beneficiary;

/**
 * Asks for confirmation before a delete. Nothing is sent until the positive button triggers
 * DeleteConfirmListener; Cancel only dismisses the dialog.
 */
public  final class DeleteClickListener implements View.OnClickListener {

    public final BeneficiaryAdapterListener adapterListener;

    public final Beneficiary beneficiary;

    public DeleteClickListener(BeneficiaryAdapterListener adapterListener, Beneficiary beneficiary) {
        this.adapterListener = adapterListener;
        this.beneficiary = beneficiary;
    }

    @Override
    public final void onClick(View view) {

        y_2 builder = new y_2(this.adapterListener.activity);
        f.b_2 params = (f.b_2) builder.g;
        params.d = "Delete!";
        params.f = l1.a_2.d(new StringBuilder("Are you sure to delete "), this.beneficiary.name, " ?");
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(this);
        params.g = "Delete";
        params.h = confirmListener;
        DismissDialogListener cancelListener = new DismissDialogListener(0);
        params.i = "Cancel";
        params.j = cancelListener;
        builder.e();

    }

}
