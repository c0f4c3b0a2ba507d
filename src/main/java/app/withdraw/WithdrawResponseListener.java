package app.withdraw;

import android.os.Handler;
import android.util.Log;

import app.callbacks.DispatchRunnable;

import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.utils.ErrorMessage;

import org.json.JSONObject;

import r0.k_2;
import r0.l_2;
import r0.m_2;

/**
 * Reply to a withdrawal: success with "message", or "error". On success the form is cleared and
 * the success dialog (DispatchRunnable of the given kind) follows half a second later; an error
 * closes the progress and shows the message popup.
 */
public abstract class WithdrawResponseListener<A> implements l_2, k_2 {
    public final A activity;
    private final int successKind;

    WithdrawResponseListener(A activity, int successKind) {
        this.activity = activity;
        this.successKind = successKind;
    }

    abstract void clearForm();

    abstract Loading loadingDialog();

    abstract ResponseMsg responseMessage();

    @Override
    public final void i(JSONObject response) {
        Log.i("@@@", response.toString());
        if (response.optBoolean("success")) {
            clearForm();
            new Handler().postDelayed(new DispatchRunnable(successKind, activity, response.optString("message")), 500);
        } else {
            showError(response.optString("error", ErrorMessage.FALLBACK));
        }
    }

    @Override
    public final void h(m_2 error) {
        showError(ErrorMessage.of(error));
    }

    private void showError(String message) {
        loadingDialog().dismiss();
        ResponseMsg dialog = responseMessage();
        dialog.show();
        dialog.showMessage("Error", message);
        dialog.bindCloseListener();
        Log.e("@@@", message);
    }
}
