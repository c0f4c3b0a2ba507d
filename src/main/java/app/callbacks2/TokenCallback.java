/*
 * Volley and task callbacks for sending the device token to the server, reused by mode. onComplete
 * takes a finished token task and sends its string as {"fcm_token": token} in a PUT through
 * TokenRequest, with a mode 2 instance as success listener and a mode 3 instance as error
 * listener. onResponse then schedules the main screen's loading dialog to close. onErrorResponse
 * shows the server's message or a fallback in the error dialog and logs it.
 */
package app.callbacks2;

import android.os.Handler;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.OnCompleteListener;
import tasks.Task;

public final class TokenCallback implements Response.ErrorListener, OnCompleteListener, Response.Listener<JSONObject> {

    public final int mode;
    public final MainActivity activity;

    public TokenCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public void onComplete(Task result) {
        MainActivity mainActivity = this.activity;
        // A failed task is dropped with no dialog or log, and no token is sent.
        if (result.isSuccessful()) {
            String token = (String) result.getResult();
            JSONObject body = new JSONObject();
            try {
                body.put("fcm_token", token);
            } catch (JSONException e) {
                // put throws only for a null key or a non-finite number, so this wrap never fires
                // for a string token.
                throw new RuntimeException(e);
            }
            // A new request queue is created on each call rather than shared.
            Volley.newRequestQueue(mainActivity).add(new TokenRequest(mainActivity, mainActivity.tokenUrl, body, new TokenCallback(mainActivity, 2), new TokenCallback(mainActivity, 3)));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message;
        int parsed = 0;
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                String fallback = "Something went wrong";
                NetworkResponse networkResponse = error.networkResponse;
                // Without a response body, e.g. on a timeout or lost connection, the fallback text
                // is shown.
                if (networkResponse == null || networkResponse.data == null) {
                    message = fallback;
                } else {
                    try {
                        // The body is decoded as UTF-8 JSON: {"message":"Invalid token"} shows
                        // "Invalid token", a body without that key shows the fallback, and a
                        // non-JSON body such as an HTML page throws and also falls back.
                        message = new JSONObject(new String(networkResponse.data, "UTF-8")).has("message") ? new JSONObject(new String(networkResponse.data, "UTF-8")).getString("message") : fallback;
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = fallback;
                    }
                    // Set whenever a body existed, even if parsing failed; the log then prints
                    // message, which in that case already equals the fallback.
                    parsed = 1;
                }
                mainActivity.errorDialog.show();
                mainActivity.errorDialog.showMessage("Error", message);
                mainActivity.errorDialog.bindCloseListener();
                Log.e("@@@", parsed != 0 ? message : fallback);
                return;
            }
            // Mode 3 is the error listener passed with the token PUT and behaves exactly like mode
            // 0.
            case 3: {
                MainActivity mainActivity = this.activity;
                String fallback = "Something went wrong";
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse == null || networkResponse.data == null) {
                    message = fallback;
                } else {
                    try {
                        message = new JSONObject(new String(networkResponse.data, "UTF-8")).has("message") ? new JSONObject(new String(networkResponse.data, "UTF-8")).getString("message") : fallback;
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = fallback;
                    }
                    parsed = 1;
                }
                mainActivity.errorDialog.show();
                mainActivity.errorDialog.showMessage("Error", message);
                mainActivity.errorDialog.bindCloseListener();
                Log.e("@@@", parsed != 0 ? message : fallback);
                return;
            }
            // Same outcome as the other modes, written with an early return for the case with no
            // body.
            default: {
                MainActivity mainActivity = this.activity;
                String errorMessage = "Something went wrong";
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse == null || networkResponse.data == null) {
                    mainActivity.errorDialog.show();
                    mainActivity.errorDialog.showMessage("Error", errorMessage);
                    mainActivity.errorDialog.bindCloseListener();
                    Log.e("@@@", errorMessage);
                    return;
                }
                try {
                    if (new JSONObject(new String(networkResponse.data, "UTF-8")).has("message")) {
                        errorMessage = new JSONObject(new String(networkResponse.data, "UTF-8")).getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mainActivity.errorDialog.show();
                mainActivity.errorDialog.showMessage("Error", errorMessage);
                mainActivity.errorDialog.bindCloseListener();
                Log.e("@@@", errorMessage);
                return;
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        MainActivity mainActivity = this.activity;
        try {
            // Posted before status is read, so the loading dialog closes 1.8 s later even if the
            // body has no status; DelayedAction mode 1 takes its default branch, which dismisses
            // that dialog.
            new Handler().postDelayed(new DelayedAction(mainActivity, 1), 1800);
            // Only a true status logs the server message; false is silent.
            if (response.getBoolean("status")) {
                Log.e("@@@", "Token: " + response.getString("message"));
            }
        } catch (JSONException e) {
            Log.e("@@@", "Response JSON Error: " + e.getMessage());
        }
    }
}
