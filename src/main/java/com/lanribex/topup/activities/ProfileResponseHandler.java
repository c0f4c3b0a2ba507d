/*
 * Receives Volley success and error callbacks for profile-screen requests and reports the outcome
 * through the activity's progress and message dialogs. On error it takes the "message" field from
 * the JSON error body when there is one, otherwise a generic text; mode 1 also dismisses the
 * progress dialog, and modes 1 and 2 log the text. On success, a true "success" flag toasts the
 * message and posts SuccessDialogTask half a second later, an "errors" key is passed to
 * handleErrors, and anything else shows an error dialog.
 */
package com.lanribex.topup.activities;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Chosen by the caller for each request; only onErrorResponse reads it, and onResponse behaves
     * the same for every mode.
     */
    private final int mode;
    private final ProfileActivity activity;

    public ProfileResponseHandler(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ProfileActivity profileActivity = this.activity;
        switch (this.mode) {
            case 1:
                // Only this mode dismisses the progress dialog on failure; mode 2 and the default
                // leave it as it is.
                profileActivity.progressDialog.dismiss();
                String message = "Something went wrong";
                NetworkResponse networkResponse = volleyError.networkResponse;
                // networkResponse is null when no HTTP reply arrived, for example on a timeout or
                // with no connection, so the generic text is kept.
                if (networkResponse != null) {
                    byte[] responseBody = networkResponse.data;
                    if (responseBody != null) {
                        try {
                            // Any failure here, such as a bad charset or a body that is not JSON,
                            // is only printed and the fallback text remains; for example an HTML
                            // error page yields "Something went wrong".
                            JSONObject body = new JSONObject(new String(responseBody, "UTF-8"));
                            if (body.has("message")) {
                                message = body.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The dialog is shown before its text is set and its close button is bound.
                profileActivity.messageDialog.show();
                profileActivity.messageDialog.showMessage("Error", message);
                profileActivity.messageDialog.bindCloseListener();
                Log.e("@@@", message);
                return;
            case 2:
                String message2 = "Something went wrong";
                NetworkResponse networkResponse2 = volleyError.networkResponse;
                if (networkResponse2 != null) {
                    byte[] responseBody2 = networkResponse2.data;
                    if (responseBody2 != null) {
                        try {
                            JSONObject body2 = new JSONObject(new String(responseBody2, "UTF-8"));
                            if (body2.has("message")) {
                                message2 = body2.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                profileActivity.messageDialog.show();
                profileActivity.messageDialog.showMessage("Error", message2);
                profileActivity.messageDialog.bindCloseListener();
                Log.e("@@@", message2);
                return;
            default:
                String message3 = "Something went wrong";
                NetworkResponse networkResponse3 = volleyError.networkResponse;
                if (networkResponse3 != null) {
                    byte[] responseBody3 = networkResponse3.data;
                    if (responseBody3 != null) {
                        try {
                            JSONObject body3 = new JSONObject(new String(responseBody3, "UTF-8"));
                            if (body3.has("message")) {
                                message3 = body3.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                profileActivity.messageDialog.show();
                profileActivity.messageDialog.showMessage("Error", message3);
                profileActivity.messageDialog.bindCloseListener();
                return;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        ProfileActivity profileActivity = this.activity;
        try {
            Log.i("@@@", response.toString());
            // A missing "success" key is treated as false instead of throwing; if success is true
            // but "message" is absent, getString throws and the catch only dismisses the progress
            // dialog.
            if (response.has("success") && response.getBoolean("success")) {
                String message = response.getString("message");
                Toast.makeText(profileActivity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // SuccessDialogTask in mode 0 dismisses the progress dialog and shows the success
                // dialog; it runs 500 ms later on this thread's looper.
                new Handler().postDelayed(new SuccessDialogTask(profileActivity, message, 0), 500L);
            } else if (response.has("errors")) {
                profileActivity.handleErrors(response);
            } else {
                profileActivity.progressDialog.dismiss();
                profileActivity.messageDialog.show();
                // optString keeps a reply without "message" from throwing.
                profileActivity.messageDialog.showMessage("Error", response.optString("message", "Something went wrong"));
                profileActivity.messageDialog.bindCloseListener();
            }
        } catch (JSONException unused) {
            profileActivity.progressDialog.dismiss();
        }
    }
}
