/*
 * Takes the server's answer to adding a beneficiary. The loading dialog always comes down first,
 * then either a toast and close, or the error popup.
 */
package app.topup.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.beneficiary.AddBeneficiaryActivity;
import com.lanribex.topup.utils.ErrorMessage;

import org.json.JSONObject;

/**
 * Reply to a new beneficiary: success with "message", or "error". On success the screen closes and
 * the list behind it loads again on resume.
 */
public final class AddBeneficiaryCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final AddBeneficiaryActivity activity;

    public AddBeneficiaryCallback(AddBeneficiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("@@@", response.toString());
        activity.loadingDialog.dismiss();
        if (response.optBoolean("success")) {
            // The toast is made from the activity before finish, so it stays on screen after the
            // activity goes.
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            // A reply with neither success nor error text shows ErrorMessage.FALLBACK.
            showError(response.optString("error", ErrorMessage.FALLBACK));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        // Network and HTTP errors are turned into text by ErrorMessage.of.
        showError(ErrorMessage.of(error));
    }

    private void showError(String message) {
        activity.responseMessage.show();
        activity.responseMessage.showMessage("Error", message);
        activity.responseMessage.bindCloseListener();
        Log.e("@@@", message);
    }
}
