/*
 * Builds the authenticated requests of the currency exchange screen, choosing GET or POST by
 * constructor. In both, ResponseCallback objects take replies and errors, told apart by their
 * kind.
 */
package app.currency;

import com.android.volley.Request;
import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;
import com.lanribex.topup.extras.AuthRequest;

import org.json.JSONObject;

/**
 * Requests of the currency exchange screen: a GET for the rates, or a POST of a transfer. Both
 * send the user's token and the app's package name.
 */
public final class CurrencyRequest extends AuthRequest {
    public CurrencyRequest(CurrencyExchangeActivity activity, String url,
                           ResponseCallback listener, ResponseCallback errorListener) {
        // The GET sends no body.
        super(activity, Request.Method.GET, url, null, listener, errorListener);
    }

    public CurrencyRequest(CurrencyExchangeActivity activity, String url, JSONObject body,
                           ResponseCallback listener, ResponseCallback errorListener) {
        // The POST carries the transfer body.
        super(activity, Request.Method.POST, url, body, listener, errorListener);
    }
}
