package com.lanribex.topup.extras;

import android.content.Context;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import request.BaseRequest;

/**
 * A request of a screen that keeps the user's token: it sends "Authorization: Bearer <token>"
 * (the token read when the headers are built) and the package name as "code-key".
 */
public abstract class TokenRequest extends BaseRequest {
    private final Context context;

    protected TokenRequest(Context context, int method, String url, JSONObject body,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.context = context;
    }

    /** The screen's stored token. */
    protected abstract String token();

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token());
        headers.put("code-key", context.getPackageName());
        return headers;
    }
}
