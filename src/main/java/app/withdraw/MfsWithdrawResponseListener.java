/*
 * Fills in the MFS parts of the shared withdrawal reply handling: the two form fields to clear and
 * the screen's dialogs.
 */
package app.withdraw;

import com.lanribex.topup.activities.withdraw.ProceedToMfsWithdrawActivity;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;

/**
 * Reply to an MFS withdrawal; the success dialog is DispatchRunnable kind 15.
 */
public final class MfsWithdrawResponseListener extends WithdrawResponseListener<ProceedToMfsWithdrawActivity> {

    public MfsWithdrawResponseListener(ProceedToMfsWithdrawActivity activity) {
        super(activity, 15);
    }

    @Override
    void clearForm() {
        // Only the account number and amount exist on this form, so only they are cleared.
        activity.accountNumberField.setText("");
        activity.amountField.setText("");
    }

    @Override
    Loading loadingDialog() { return activity.loadingDialog; }

    @Override
    ResponseMsg responseMessage() { return activity.responseMessage; }
}
