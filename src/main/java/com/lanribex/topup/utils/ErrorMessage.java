/*
 * A static helper that pulls a text to show out of a Volley error by reading the raw response
 * bytes as JSON, falling back to FALLBACK whenever that fails.
 */
package com.lanribex.topup.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The text to show for a failed request: the "message" of the server's JSON error body.
 */
public final class ErrorMessage {
    /**
     * FormReply also uses this text as its last default.
     */
    public static final String FALLBACK = "Something went wrong";

    private ErrorMessage() {
    }

    /**
     * FALLBACK when there is no response, no body, a body that is not JSON or no "message" key.
     */
    public static String of(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null || response.data == null) {
            return FALLBACK;
        }
        try {
            // The bytes are decoded as UTF-8 regardless of the response's headers; for example,
            // {"message":"Invalid PIN"} gives Invalid PIN.
            JSONObject body = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
            return body.has("message") ? body.getString("message") : FALLBACK;
        } catch (Exception e) {
            return FALLBACK;
        }
    }
}
