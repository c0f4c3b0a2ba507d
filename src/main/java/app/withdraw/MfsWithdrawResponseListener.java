package app.withdraw;

import android.os.Handler;
import android.util.Log;

import app.callbacks.DispatchRunnable;

import com.lanribex.topup.activities.withdraw.ProceedToMfsWithdrawActivity;
import com.lanribex.topup.utils.ErrorMessage;

import org.json.JSONObject;

import r0.k_2;
import r0.l_2;
import r0.m_2;

/**
 * Reply to an MFS withdrawal: success with "message", or "error". On success the form is cleared
 * and the success dialog (DispatchRunnable kind 15) follows half a second later.
 */
public final class MfsWithdrawResponseListener implements l_2, k_2 {
    public final ProceedToMfsWithdrawActivity activity;

    public MfsWithdrawResponseListener(ProceedToMfsWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(JSONObject response) {
        Log.i("@@@", response.toString());
        if (response.optBoolean("success")) {
            activity.accountNumberField.setText("");
            activity.amountField.setText("");
            new Handler().postDelayed(new DispatchRunnable(15, activity, response.optString("message")), 500);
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
