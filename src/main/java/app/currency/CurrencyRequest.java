package app.currency;

import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Requests of the currency exchange screen: a GET for the rates, or a POST of a transfer. Both
 * send the user's token and the app's package name.
 */
public final class CurrencyRequest extends app.network.Request {
    public final CurrencyExchangeActivity activity;

    public CurrencyRequest(CurrencyExchangeActivity activity, String url,
                           ResponseCallback listener, ResponseCallback errorListener) {
        super(0, url, null, listener, errorListener);
        this.activity = activity;
    }

    public CurrencyRequest(CurrencyExchangeActivity activity, String url, JSONObject body,
                           ResponseCallback listener, ResponseCallback errorListener) {
        super(1, url, body, listener, errorListener);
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
