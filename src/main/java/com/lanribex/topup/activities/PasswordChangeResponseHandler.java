/*
 * Handles the server's reply to a password change made from the profile screen. A reply carrying
 * "message" clears the three password fields and stores the new password in shared preferences
 * next to the username. A reply carrying "errors" puts that text on the old-password field
 * instead. In both cases a DelayedAction is posted first with a 100 ms delay, so it runs after
 * this handler returns.
 */
package com.lanribex.topup.activities;

import android.os.Handler;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.Response;

import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks2.DelayedAction;

public final class PasswordChangeResponseHandler implements Response.Listener<JSONObject> {
    private final ProfileActivity activity;
    /**
     * The password kept for storing after a successful reply.
     */
    private final String password;

    public PasswordChangeResponseHandler(ProfileActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final void onResponse(JSONObject response) {
        ProfileActivity profileActivity = this.activity;
        try {
            // Posted before any parsing, so it runs even when the reply has neither key or a
            // JSONException is caught below.
            new Handler().postDelayed(new DelayedAction(5, profileActivity), 100L);
            if (response.has("message")) {
                String message = response.getString("message");
                Toast.makeText(profileActivity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                profileActivity.oldPasswordInput.setText("");
                profileActivity.newPasswordInput.setText("");
                profileActivity.confirmPasswordInput.setText("");
                SharedPreferenceManager preferences = profileActivity.preferenceManager;
                preferences.editor.putString("username", preferences.getUsername());
                profileActivity.preferenceManager.editor.apply();
                // Saved as Base64 of the string's bytes in the platform default charset.
                preferences.editor.putString("encrypted_password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
                profileActivity.preferenceManager.editor.apply();
            } else if (response.has("errors")) {
                String errors = response.getString("errors");
                profileActivity.oldPasswordInput.requestFocus();
                profileActivity.oldPasswordInput.setError(errors);
                Toast.makeText(profileActivity, errors, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException unused) {
            profileActivity.progressDialog.dismiss();
        }
    }
}
