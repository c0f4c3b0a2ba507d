/*
 * Volley JSON request that adds the session's bearer token and the app's package name as headers.
 * The five-argument constructor builds the token PUT with a JSON body and fixes mode at 1. The
 * other builds a GET with no body for any listener pair and a mode chosen by the caller.
 */
package app.callbacks2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanribex.topup.MainActivity;

import java.util.HashMap;

import org.json.JSONObject;


public final class TokenRequest extends JsonObjectRequest {

    public final int mode;
    public final MainActivity activity;

    public TokenRequest(MainActivity mainActivity, String url, JSONObject body, TokenCallback listener, TokenCallback errorListener) {
        super(Request.Method.PUT, url, body, listener, errorListener);
        this.mode = 1;
        this.activity = mainActivity;
    }

    // Every mode sends the stored access token and the package name
    @Override
    public final HashMap getHeaders() {
        // Volley calls this when it sends the request, so the token is read at that moment and not
        // at construction; a new map is returned on each call.
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0: {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + mainActivity.session.getAuthToken());
                headers.put("code-key", mainActivity.getPackageName());
                return headers;
            }
            case 1: {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + mainActivity.session.getAuthToken());
                headers.put("code-key", mainActivity.getPackageName());
                return headers;
            }
            default: {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + mainActivity.session.getAuthToken());
                headers.put("code-key", mainActivity.getPackageName());
                return headers;
            }
        }
    }

    public TokenRequest(MainActivity mainActivity, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int mode) {
        // A null body makes JsonObjectRequest send no request body.
        super(Request.Method.GET, url, null, listener, errorListener);
        this.mode = mode;
        this.activity = mainActivity;
    }
}
