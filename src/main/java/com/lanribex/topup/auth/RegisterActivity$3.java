package com.lanribex.topup.auth;

import app.groupchat.TaskDispatcher;

import java.util.HashMap;

import org.json.JSONObject;

import request.JsonApiRequest;

class RegisterActivity$3 extends JsonApiRequest {
    public final RegisterActivity activity;

    public RegisterActivity$3(RegisterActivity activity, String url, JSONObject requestBody, TaskDispatcher listener, RegisterResponseHandler errorListener) {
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
