package com.lanribex.topup.auth;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;

import org.json.JSONObject;

class RegisterActivity$4 extends JsonObjectRequest {
    public final RegisterActivity activity;

    public RegisterActivity$4(RegisterActivity activity, String url, JSONObject requestBody, RegisterResponseHandler listener, RegisterResponseHandler errorListener) {
        super(1, url, requestBody, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final HashMap getHeaders() {
        HashMap headers = new HashMap();
        headers.put("code-key", activity.getPackageName());
        return headers;
    }
}
