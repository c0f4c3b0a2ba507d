package app.callbacks;

import request.BaseRequest;

import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Requests of the MFS add-money screen: a GET for the rates, or a POST of a deposit. Both send the
 * user's token and the app's package name.
 */
public final class MfsRequest extends BaseRequest {
    public final MfsAddMoneyActivity activity;

    public MfsRequest(MfsAddMoneyActivity activity, String url, JSONObject body,
                      MfsAddMoneyResponseHandler listener, MfsAddMoneyResponseHandler errorListener) {
        super(1, url, body, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Errors of the rates request go to a CaseListener rather than to the response handler.
     */
    public MfsRequest(MfsAddMoneyActivity activity, String url,
                      MfsAddMoneyResponseHandler listener, CaseListener errorListener) {
        super(0, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + activity.preferenceManager.getToken());
        headers.put("code-key", activity.getPackageName());
        return headers;
    }
}
