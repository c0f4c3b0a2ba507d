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
    private final String password;

    public PasswordChangeResponseHandler(ProfileActivity profileActivity, String str) {
        this.activity = profileActivity;
        this.password = str;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        String str = this.password;
        int i = ProfileActivity.classFlag;
        ProfileActivity profileActivity = this.activity;
        profileActivity.getClass();
        try {
            new Handler().postDelayed(new DelayedAction(5, profileActivity), 100L);
            if (jSONObject.has("message")) {
                String string = jSONObject.getString("message");
                Toast.makeText(profileActivity.getApplicationContext(), string, 1).show();
                profileActivity.oldPasswordInput.setText("");
                profileActivity.newPasswordInput.setText("");
                profileActivity.confirmPasswordInput.setText("");
                SharedPreferenceManager sharedPreferenceManager = profileActivity.preferenceManager;
                sharedPreferenceManager.editor.putString("username", sharedPreferenceManager.getUsername());
                profileActivity.preferenceManager.editor.apply();
                SharedPreferenceManager sharedPreferenceManager2 = profileActivity.preferenceManager;
                sharedPreferenceManager2.editor.putString("encrypted_password", Base64.encodeToString(str.getBytes(), 0));
                profileActivity.preferenceManager.editor.apply();
            } else if (jSONObject.has("errors")) {
                String string2 = jSONObject.getString("errors");
                profileActivity.oldPasswordInput.requestFocus();
                profileActivity.oldPasswordInput.setError(string2);
                Toast.makeText(profileActivity, string2, 0).show();
            }
        } catch (JSONException unused) {
            profileActivity.progressDialog.dismiss();
        }
    }
}
