/*
 * Fills in the bank-specific parts of the shared withdrawal reply handling: which fields to clear
 * and which dialogs to use.
 */
package app.withdraw;

import com.lanribex.topup.activities.withdraw.ProceedToBankWithdrawActivity;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;

/**
 * Reply to a bank withdrawal; the success dialog is DispatchRunnable kind 14.
 */
public final class BankWithdrawResponseListener extends WithdrawResponseListener<ProceedToBankWithdrawActivity> {

    public BankWithdrawResponseListener(ProceedToBankWithdrawActivity activity) {
        super(activity, 14);
    }

    @Override
    void clearForm() {
        // Empties every field of the bank form after a success, amount included.
        activity.accountNameField.setText("");
        activity.accountNumberField.setText("");
        activity.branchField.setText("");
        activity.routingField.setText("");
        activity.swiftField.setText("");
        activity.ibnField.setText("");
        activity.amountField.setText("");
    }

    @Override
    Loading loadingDialog() { return activity.loadingDialog; }

    @Override
    ResponseMsg responseMessage() { return activity.responseMessage; }
}
