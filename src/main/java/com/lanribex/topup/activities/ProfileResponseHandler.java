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
    private final int mode;
    private final ProfileActivity activity;

    public ProfileResponseHandler(ProfileActivity profileActivity, int i) {
        this.mode = i;
        this.activity = profileActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ProfileActivity profileActivity = this.activity;
        switch (this.mode) {
            case 1:
                profileActivity.progressDialog.dismiss();
                String string = "Something went wrong";
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    byte[] responseBody = networkResponse.data;
                    if (responseBody != null) {
                        try {
                            JSONObject jSONObject = new JSONObject(new String(responseBody, "UTF-8"));
                            if (jSONObject.has("message")) {
                                string = jSONObject.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                profileActivity.messageDialog.show();
                profileActivity.messageDialog.setContent("Error", string);
                profileActivity.messageDialog.refresh();
                Log.e("@@@", string);
                return;
            case 2:
                int i = ProfileActivity.classFlag;
                String string2 = "Something went wrong";
                NetworkResponse networkResponse2 = volleyError.networkResponse;
                if (networkResponse2 != null) {
                    byte[] responseBody2 = networkResponse2.data;
                    if (responseBody2 != null) {
                        try {
                            JSONObject jSONObject2 = new JSONObject(new String(responseBody2, "UTF-8"));
                            if (jSONObject2.has("message")) {
                                string2 = jSONObject2.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                profileActivity.messageDialog.show();
                profileActivity.messageDialog.setContent("Error", string2);
                profileActivity.messageDialog.refresh();
                Log.e("@@@", string2);
                return;
            default:
                int i2 = ProfileActivity.classFlag;
                profileActivity.getClass();
                String string3 = "Something went wrong";
                NetworkResponse networkResponse3 = volleyError.networkResponse;
                if (networkResponse3 != null) {
                    byte[] responseBody3 = networkResponse3.data;
                    if (responseBody3 != null) {
                        try {
                            JSONObject jSONObject3 = new JSONObject(new String(responseBody3, "UTF-8"));
                            if (jSONObject3.has("message")) {
                                string3 = jSONObject3.getString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                profileActivity.messageDialog.show();
                profileActivity.messageDialog.setContent("Error", string3);
                profileActivity.messageDialog.refresh();
                return;
        }
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int i = ProfileActivity.classFlag;
        ProfileActivity profileActivity = this.activity;
        profileActivity.getClass();
        try {
            Log.i("@@@", jSONObject.toString());
            if (jSONObject.has("success") && jSONObject.getBoolean("success")) {
                String string = jSONObject.getString("message");
                Toast.makeText(profileActivity.getApplicationContext(), string, 1).show();
                new Handler().postDelayed(new SuccessDialogTask(profileActivity, string, 0), 500L);
            } else if (jSONObject.has("errors")) {
                profileActivity.handleErrors(jSONObject);
            } else {
                profileActivity.progressDialog.dismiss();
                profileActivity.messageDialog.show();
                profileActivity.messageDialog.setContent("Error", jSONObject.optString("message", "Something went wrong"));
                profileActivity.messageDialog.refresh();
            }
        } catch (JSONException unused) {
            profileActivity.progressDialog.dismiss();
        }
    }
}
