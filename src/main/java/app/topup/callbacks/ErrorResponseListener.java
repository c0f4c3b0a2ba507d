/*
 * Turns a Volley error into a message shown through BeneficiaryActivity's responseMessage and
 * logged under the tag "@@@". The message is the "message" field of a JSON error body when one can
 * be read, otherwise "Something went wrong". Kind 0 leaves the loading dialog as it is; any other
 * kind dismisses it first, and DeleteConfirmListener passes kind 1.
 */
package app.topup.callbacks;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;

import org.json.JSONObject;

public final class ErrorResponseListener implements Response.ErrorListener {

    public final int callbackKind;

    public final BeneficiaryActivity activity;

    public ErrorResponseListener(BeneficiaryActivity activity, int callbackKind) {
        this.callbackKind = callbackKind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        String errorMessage = "Something went wrong";

        BeneficiaryActivity host = this.activity;
        switch (this.callbackKind) {

            case 0:
                host.getClass();
                NetworkResponse response = error.networkResponse;
                // networkResponse is null when no HTTP reply arrived, for example on a timeout or
                // with no connection, and then the default message is shown.
                if (response != null) {
                    byte[] body = response.data;
                    if (body != null) {
                        try {
                            String bodyText = new String(body, "UTF-8");
                            // A body that is not JSON makes this constructor throw; the exception
                            // is caught and the default message is kept. For example,
                            // {"message":"Invalid"} shows Invalid, while an HTML error page shows
                            // Something went wrong.
                            JSONObject json = new JSONObject(bodyText);
                            // JSON without a message key also keeps the default text.
                            if (json.has("message"))
                                errorMessage = json.getString("message");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                host.responseMessage.show();
                host.responseMessage.showMessage("Error", errorMessage);
                host.responseMessage.bindCloseListener();
                Log.e("@@@", errorMessage);
                return;
            default:
                BeneficiaryActivity current = this.activity;
                // The loading dialog is closed before the error message is shown.
                current.loadingDialog.dismiss();
                NetworkResponse networkResponse = error.networkResponse;

                if (networkResponse != null) {
                    byte[] body = networkResponse.data;
                    if (body != null) {
                        try {
                            String bodyText = new String(body, "UTF-8");
                            JSONObject json = new JSONObject(bodyText);
                            if (json.has("message"))
                                errorMessage = json.getString("message");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                current.responseMessage.show();
                current.responseMessage.showMessage("Error", errorMessage);
                current.responseMessage.bindCloseListener();
                Log.e("@@@", errorMessage);
                return;

        }
    }

}
