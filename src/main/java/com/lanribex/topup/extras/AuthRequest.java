/*
 * A Volley JsonObjectRequest that builds its headers at send time. The constructor hands the
 * method, URL, body and listeners to JsonObjectRequest, sets the timeout and turns off caching.
 * getHeaders builds a fresh header map from the token stored in SharedPreferenceManager and the
 * app's package name. The Context is kept for those two reads.
 */
package com.lanribex.topup.extras;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON request of a signed-in screen. Like the other screens' requests it sends the stored
 * token as "Authorization: Bearer <token>" and the package name as "code-key", waits up to ten
 * seconds, and is not cached.
 */
public class AuthRequest extends JsonObjectRequest {

    public final Context context;

    public AuthRequest(Context context, int method, String url, JSONObject body,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.context = context;
        // DefaultRetryPolicy's first argument is the initial timeout in milliseconds; the retry
        // count and backoff multiplier keep Volley's defaults.
        setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With caching off, Volley sends each request instead of answering it from its cache.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The token is read on every call, so a token stored after construction is still sent.
        // Before sign-in (the rates page) no token is stored and none is sent.
        HashMap<String, String> headers = new HashMap<>();
        String token = new SharedPreferenceManager(context).getAuthToken();
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        // This header is added whether or not a token is stored.
        headers.put("code-key", context.getPackageName());
        return headers;
    }
}
