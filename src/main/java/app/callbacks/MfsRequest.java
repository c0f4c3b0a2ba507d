/*
 * Builds the authenticated Volley requests of the MFS add-money screen. The HTTP method follows
 * from which constructor is used, and a body is present only for the POST.
 */
package app.callbacks;

import com.android.volley.Request;
import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;
import com.lanribex.topup.extras.AuthRequest;

import org.json.JSONObject;

/**
 * Requests of the MFS add-money screen: a GET for the rates, or a POST of a deposit. Both send the
 * user's token and the app's package name.
 */
public final class MfsRequest extends AuthRequest {
    public MfsRequest(MfsAddMoneyActivity activity, String url, JSONObject body,
                      MfsAddMoneyResponseHandler listener, MfsAddMoneyResponseHandler errorListener) {
        // One handler object receives both the reply and any error of a deposit.
        super(activity, Request.Method.POST, url, body, listener, errorListener);
    }

    /**
     * Errors of the rates request go to a CaseListener rather than to the response handler.
     */
    public MfsRequest(MfsAddMoneyActivity activity, String url,
                      MfsAddMoneyResponseHandler listener, CaseListener errorListener) {
        // No body is sent with the GET.
        super(activity, Request.Method.GET, url, null, listener, errorListener);
    }
}
