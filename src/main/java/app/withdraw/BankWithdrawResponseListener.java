package app.withdraw;

import android.os.Handler;
import android.util.Log;

import app.callbacks.DispatchRunnable;

import com.lanribex.topup.activities.withdraw.ProceedToBankWithdrawActivity;
import com.lanribex.topup.utils.ErrorMessage;

import org.json.JSONObject;

import r0.k_2;
import r0.l_2;
import r0.m_2;

/**
 * Reply to a bank withdrawal: success with "message", or "error". On success the form is cleared
 * and the success dialog (DispatchRunnable kind 14) follows half a second later.
 */
public final class BankWithdrawResponseListener implements l_2, k_2 {
    public final ProceedToBankWithdrawActivity activity;

    public BankWithdrawResponseListener(ProceedToBankWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(JSONObject response) {
        Log.i("@@@", response.toString());
        if (response.optBoolean("success")) {
            activity.accountNameField.setText("");
            activity.accountNumberField.setText("");
            activity.branchField.setText("");
            activity.routingField.setText("");
            activity.swiftField.setText("");
            activity.ibnField.setText("");
            activity.amountField.setText("");
            new Handler().postDelayed(new DispatchRunnable(14, activity, response.optString("message")), 500);
        } else {
            showError(response.optString("error", ErrorMessage.FALLBACK));
        }
    }

    @Override
    public void h(m_2 error) {
        showError(ErrorMessage.of(error));
    }

    private void showError(String message) {
        activity.loadingDialog.dismiss();
        activity.responseMessage.show();
        activity.responseMessage.showMessage("Error", message);
        activity.responseMessage.bindCloseListener();
        Log.e("@@@", message);
    }
}
