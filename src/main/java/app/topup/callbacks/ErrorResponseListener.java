package app.topup.callbacks;

import android.util.Log;

import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;

import org.json.JSONObject;

import r0.m_2;

/**
 * Shows the server's error message for BeneficiaryActivity requests. If the message can't be read,
 * it falls back to "Something went wrong".
 */
public final class ErrorResponseListener implements r0.k_2 {

    public final int callbackKind;

    public final BeneficiaryActivity activity;

    public ErrorResponseListener(BeneficiaryActivity activity, int callbackKind) {
        this.callbackKind = callbackKind;
        this.activity = activity;
    }

    @Override
    public final void h(m_2 error) {

        // Kept when there is no response, no body, a body that isn't JSON or no "message" field.
        // Parse failures are printed and otherwise ignored.
        String errorMessage = "Something went wrong";

        BeneficiaryActivity host = this.activity;
        int kind = this.callbackKind;
        switch (kind) {

            // Kind 0 leaves the loading dialog open; every other kind dismisses it before showing
            // the error.
            case 0:
                int initial = BeneficiaryActivity.initialValue;
                host.getClass();
                r0.g response = error.f;
                if (response != null) {
                    byte[] body = response.b;
                    if (body != null) {
                        try {
                            // The response body is decoded as UTF-8 before being parsed as JSON.
                            String bodyText = new String(body, "UTF-8");
                            JSONObject json = new JSONObject(bodyText);
                            if (json.has("message"))
                                errorMessage = json.getString("message");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                host.responseMessage.show();
                host.responseMessage.setContent("Error", errorMessage);
                host.responseMessage.initButtons();
                Log.e("@@@", errorMessage);
                return;
            default:
                BeneficiaryActivity current = this.activity;
                current.loadingDialog.dismiss();
                r0.g networkResponse = error.f;

                if (networkResponse != null) {
                    byte[] body = networkResponse.b;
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
                current.responseMessage.setContent("Error", errorMessage);
                current.responseMessage.initButtons();
                Log.e("@@@", errorMessage);
                return;

        }
    }

}
