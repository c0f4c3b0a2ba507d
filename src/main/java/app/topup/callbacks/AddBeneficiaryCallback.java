package app.topup.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.lanribex.topup.activities.beneficiary.AddBeneficiaryActivity;
import com.lanribex.topup.utils.ErrorMessage;

import org.json.JSONObject;

import r0.k_2;
import r0.l_2;
import r0.m_2;

/**
 * Reply to a new beneficiary: success with "message", or "error". On success the screen closes and
 * the list behind it loads again on resume.
 */
public final class AddBeneficiaryCallback implements l_2, k_2 {
    public final AddBeneficiaryActivity activity;

    public AddBeneficiaryCallback(AddBeneficiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(JSONObject response) {
        Log.i("@@@", response.toString());
        activity.loadingDialog.dismiss();
        if (response.optBoolean("success")) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            showError(response.optString("error", ErrorMessage.FALLBACK));
        }
    }

    @Override
    public void h(m_2 error) {
        activity.loadingDialog.dismiss();
        showError(ErrorMessage.of(error));
    }

    private void showError(String message) {
        activity.responseMessage.show();
        activity.responseMessage.showMessage("Error", message);
        activity.responseMessage.bindCloseListener();
        Log.e("@@@", message);
    }
}
