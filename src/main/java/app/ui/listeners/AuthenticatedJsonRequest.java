/*
 * Volley JSON request for ProceedMBankingActivity that adds a bearer token and the app's package
 * name as headers. One constructor posts a JSON body and the other sends a GET without one.
 */
package app.ui.listeners;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanribex.topup.activities.mbanking.ProceedMBankingActivity;

import java.util.HashMap;

import org.json.JSONObject;

public final class AuthenticatedJsonRequest extends JsonObjectRequest {

    /**
     * Set only by which constructor ran, 0 for POST and 1 for GET; getHeaders builds the same two
     * headers either way.
     */
    private final int requestType;
    private final ProceedMBankingActivity activity;

    /**
     * Sends a POST with a JSON body and sets requestType 0. Both listener roles use
     * ProceedMBankingResponseListener.
     */
    public AuthenticatedJsonRequest(ProceedMBankingActivity activity, String url, JSONObject params, ProceedMBankingResponseListener successListener, ProceedMBankingResponseListener errorListener) {
        super(Request.Method.POST, url, params, successListener, errorListener);
        requestType = 0;
        this.activity = activity;
    }

    /**
     * Sends a GET with no body. Errors go to an ActivityInsetsListener, which only logs them.
     */
    public AuthenticatedJsonRequest(ProceedMBankingActivity activity, String url, ProceedMBankingResponseListener successListener, ActivityInsetsListener errorListener) {
        super(Request.Method.GET, url, null, successListener, errorListener);
        requestType = 1;
        this.activity = activity;
    }

    @Override
    public final HashMap getHeaders() {
        ProceedMBankingActivity activity;
        switch (requestType) {
            case 0:
                HashMap headers = new HashMap();
                activity = this.activity;
                // String concatenation turns a null token into the text "Bearer null" instead of
                // throwing.
                headers.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                headers.put("code-key", activity.getPackageName());
                return headers;

            default:
                HashMap headers3 = new HashMap();
                activity = this.activity;
                headers3.put("Authorization", "Bearer " + activity.preferenceManager.getAuthToken());
                headers3.put("code-key", activity.getPackageName());
                return headers3;
        }
    }
}
