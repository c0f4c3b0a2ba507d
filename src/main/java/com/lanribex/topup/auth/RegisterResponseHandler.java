/*
 * Serves RegisterActivity as a Volley success listener, a Volley error listener and a
 * country-change listener, with the mode chosen at construction. Success replies ignore mode: they
 * dismiss the loading view and toast the server's message. When data carries a token, they store
 * the token and user id and schedule DelayedTask 17. A reply without success true shows its
 * message in the activity's dialog instead. On errors, mode 0 pulls a message from the response
 * body, and every other mode shows a generic one.
 */
package com.lanribex.topup.auth;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.lanribex.topup.extras.SharedPreferenceManager;

import tasks.DelayedTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterResponseHandler implements Response.ErrorListener, CountryCodePicker.OnCountryChangeListener, Response.Listener<JSONObject> {

    public final int mode;
    public final RegisterActivity activity;

    public RegisterResponseHandler(RegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            activity.loading.dismiss();
            // message is read before success, so a reply without it throws. The catch then only
            // dismisses the loading view and shows nothing.
            String message = response.getString("message");
            if (response.has("success") && response.getBoolean("success")) {
                JSONObject data = response.getJSONObject("data");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();

                // A successful reply without a token shows the toast but stores nothing and
                // schedules nothing.
                if (data.has("token")) {
                    String token = data.getString("token");
                    SharedPreferenceManager prefManager = activity.preferenceManager;
                    prefManager.editor.putString("auth_token", token);
                    // A missing user_id is stored as 0.
                    prefManager.editor.putInt("user_id", data.optInt("user_id"));
                    prefManager.editor.apply();

                    // new Handler() uses the current thread's looper. Volley delivers responses on
                    // the main thread, so the task runs there 500 ms later.
                    new Handler().postDelayed(new DelayedTask(17, activity), 500);
                }
            } else {
                activity.responseMsg.show();
                activity.responseMsg.showMessage("Error", message);
                activity.responseMsg.bindCloseListener();
            }
        } catch (JSONException e) {
            activity.loading.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only mode 0, used by the register request, reads the error body. Field checks use mode 2
        // and fall to the generic branch.
        switch (this.mode) {
            case 0:
                activity.loading.dismiss();
                String errorMessage = "Something went wrong";

                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    byte[] responseData = networkResponse.data;
                    if (responseData != null) {
                        try {
                            // Any decoding or parsing failure, including a body that is not JSON,
                            // is caught and leaves the generic text in place.
                            String responseBody = new String(responseData, "UTF-8");
                            JSONObject errorObject = new JSONObject(responseBody);
                            if (errorObject.has("message")) {
                                errorMessage = errorObject.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                activity.responseMsg.show();
                activity.responseMsg.showMessage("Error", errorMessage);
                activity.responseMsg.bindCloseListener();

                Log.e("@@@", errorMessage);
                break;
            default:
                activity.responseMsg.show();
                activity.responseMsg.showMessage("Error", "Something went wrong");
                activity.responseMsg.bindCloseListener();

                Log.e("@@@", "Volley error: " + error.getMessage());
                break;
        }
    }

    /** The picker's choice is the country the registration sends. */
    @Override
    public void onCountrySelected() {
        activity.selectedCountryName = activity.ccpCountry.getSelectedCountryName();
    }
}
