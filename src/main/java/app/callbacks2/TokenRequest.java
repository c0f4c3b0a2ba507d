package app.callbacks2;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanribex.topup.MainActivity;

import java.util.HashMap;

import org.json.JSONObject;


public final class TokenRequest extends JsonObjectRequest {

    public final int mode;
    public final MainActivity activity;

    public TokenRequest(MainActivity mainActivity, String str, JSONObject jSONObject, TokenCallback tokenCallback, TokenCallback tokenCallback2) {
        // The mode is always 1 for this constructor, whatever callbacks are passed.
        super(2, str, jSONObject, tokenCallback, tokenCallback2);
        this.mode = 1;
        this.activity = mainActivity;
    }

    // Every mode sends the stored access token and the package name
    @Override
    public final HashMap getHeaders() {
        // The map is rebuilt and the token read on every call, so a token stored after
        // construction is still sent.
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + mainActivity.session.getAccessToken());
                headers.put("code-key", mainActivity.getPackageName());
                return headers;
            }
            case 1: {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + mainActivity.session.getAccessToken());
                headers.put("code-key", mainActivity.getPackageName());
                return headers;
            }
            default: {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + mainActivity.session.getAccessToken());
                headers.put("code-key", mainActivity.getPackageName());
                return headers;
            }
        }
    }

    /**
     * The caller's mode only selects a header branch. All branches currently produce identical
     * headers.
     */
    public TokenRequest(MainActivity mainActivity, String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int mode) {
        super(0, str, null, listener, errorListener);
        this.mode = mode;
        this.activity = mainActivity;
    }
}
