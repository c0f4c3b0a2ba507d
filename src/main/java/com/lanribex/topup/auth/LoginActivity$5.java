package com.lanribex.topup.auth;

import app.dispatch.ActionHandler;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

import org.json.JSONObject;

// FUNCTION FOR: HTTP REQUEST FOR LOGIN
class LoginActivity$5 extends JsonObjectRequest {
  public final LoginActivity activity;
  public LoginActivity$5(LoginActivity activity, String url, JSONObject jsonRequest, 
                         LoginResponseListener listener, ActionHandler errorListener) {
    super(1, url, jsonRequest, listener, errorListener);
    this.activity = activity;
  }
  @Override
  public final HashMap<String, String> getHeaders() {
    // A new map is built on every call. Each request carries the app's package name under
    // "code-key".
    HashMap<String, String> headers = new HashMap<String, String>();
    // ADD CODE-KEY HEADER
    headers.put("code-key", activity.getPackageName());
    return headers;
  }
}
