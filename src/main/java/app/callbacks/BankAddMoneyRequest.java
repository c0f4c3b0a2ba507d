/*
 * Builds authenticated Volley requests for the bank deposit screen: a POST carrying a JSON body,
 * or a GET without one, each reporting to the listeners it is given. The type field records which
 * constructor ran. getHeaders reads the screen's stored auth token each time Volley asks for
 * headers, so the current token is used even if it changed after the request was built.
 */
package app.callbacks;

import com.android.volley.toolbox.JsonObjectRequest;

import com.android.volley.Request;
import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;

import java.util.HashMap;

import org.json.JSONObject;

public final class BankAddMoneyRequest extends JsonObjectRequest {
    public final int type;
    public final BankAddMoneyActivity activity;

    public BankAddMoneyRequest(BankAddMoneyActivity bankAddMoneyActivity, String url, JSONObject body, BankResponseListener listener, BankResponseListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
        this.type = 0;
        this.activity = bankAddMoneyActivity;
    }

    @Override
    public final HashMap getHeaders() {
        // Both branches send the same two headers: a Bearer token from the screen's preferences,
        // and the app's package name under code-key.
        switch (this.type) {
            case 0:
                HashMap headers = new HashMap();
                BankAddMoneyActivity bankAddMoneyActivity = this.activity;
                headers.put("Authorization", "Bearer " + bankAddMoneyActivity.pref.getAuthToken());
                headers.put("code-key", bankAddMoneyActivity.getPackageName());
                return headers;
            default:
                HashMap bodylessHeaders = new HashMap();
                BankAddMoneyActivity host = this.activity;
                bodylessHeaders.put("Authorization", "Bearer " + host.pref.getAuthToken());
                bodylessHeaders.put("code-key", host.getPackageName());
                return bodylessHeaders;
        }
    }

    /**
     * The CaseListener is passed where Volley expects its error listener, so it has to serve as a
     * Response.ErrorListener.
     */
    public BankAddMoneyRequest(BankAddMoneyActivity bankAddMoneyActivity, String url, BankResponseListener listener, CaseListener errorListener) {
        super(Request.Method.GET, url, null, listener, errorListener);
        this.type = 1;
        this.activity = bankAddMoneyActivity;
    }
}
