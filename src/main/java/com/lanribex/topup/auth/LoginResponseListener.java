/*
 * Handles the server's JSON reply to a login request for LoginActivity. When success is true, it
 * stores the username, token, user id, a Base64 form of the password and a zero failed-attempt
 * count, then opens MainActivity and closes the login screen. When the reply carries a message
 * object instead, the username and password fields get their errors. Replies that cannot be parsed
 * end in a generic toast.
 */
package com.lanribex.topup.auth;

import android.content.Intent;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanribex.topup.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<JSONObject> {

    public final LoginActivity loginActivity;

    public final String username, password;

    public LoginResponseListener(LoginActivity loginActivity, String username, String password) {
        this.loginActivity = loginActivity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // The loading dialog is dismissed before any branch, so it closes on success, on field
            // errors and on a reply that has neither key.
            loginActivity.loadingDialog.dismiss();

            if (response.has("success") && response.getBoolean("success")) {
                JSONObject dataObj = response.getJSONObject("data");
                // getString throws if data or token is missing. The catch then re-enables the
                // button and shows a generic toast, and nothing is stored.
                String token = dataObj.getString("token");

                // Clear fields first
                loginActivity.usernameInput.setText("");
                loginActivity.passwordInput.setText("");

                loginActivity.preferenceManager.editor.putString("username", username);
                loginActivity.preferenceManager.editor.apply();

                loginActivity.preferenceManager.editor.putString("auth_token", token);
                loginActivity.preferenceManager.editor.putInt("user_id", dataObj.optInt("user_id"));
                loginActivity.preferenceManager.editor.apply();

                loginActivity.preferenceManager.editor.putString("username", username);
                loginActivity.preferenceManager.editor.apply();

                // The password's bytes are Base64-encoded with default flags and stored under
                // encrypted_password, so reading it back means Base64-decoding it.
                String encryptedToken = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
                loginActivity.preferenceManager.editor.putString("encrypted_password", encryptedToken);
                loginActivity.preferenceManager.editor.apply();

                loginActivity.failedAttempts = 0;
                loginActivity.preferenceManager.editor.putInt("failed_attempts", 0);
                loginActivity.preferenceManager.editor.apply();

                loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                loginActivity.finish();
            } else if (response.has("message")) {
                loginActivity.loginButton.setEnabled(true);
                // Here message must be an object keyed by field name. A plain string message
                // throws and ends in the catch's generic toast.
                JSONObject fieldErrors = response.getJSONObject("message");

                if (fieldErrors.has("username")) {
                    String usernameError = fieldErrors.getString("username");
                    loginActivity.usernameInput.requestFocus();
                    loginActivity.usernameInput.setError(usernameError);
                    Toast.makeText(loginActivity, usernameError, Toast.LENGTH_SHORT).show();
                    loginActivity.loginButton.setEnabled(true);
                }
                // Both fields may carry errors at once. The password field asks for focus last, so
                // it keeps focus when both do.
                if (fieldErrors.has("password")) {
                    String passwordError = fieldErrors.getString("password");
                    loginActivity.passwordInput.requestFocus();
                    loginActivity.passwordInput.setError(passwordError);
                    Toast.makeText(loginActivity, passwordError, Toast.LENGTH_SHORT).show();
                    loginActivity.loginButton.setEnabled(true);
                }
            }
        } catch (JSONException e) {
            loginActivity.loadingDialog.dismiss();
            loginActivity.loginButton.setEnabled(true);
            Toast.makeText(loginActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }
}
