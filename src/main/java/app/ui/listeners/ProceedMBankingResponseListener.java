/*
 * Handles Volley replies for ProceedMBankingActivity. With responseType 0 it parses an
 * exchange-rate list into the activity's rates, reverseRates and currencies, then refreshes the
 * adapter, the hint and the converted amount. Any other type handles a submitted transfer's result
 * and clears the form on success. Failed requests dismiss the loading dialog and show an error
 * message.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.mbanking.ProceedMBankingActivity;
import com.lanribex.topup.models.CurrencyItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.DispatchRunnable;

public final class ProceedMBankingResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    private final int responseType;
    private final ProceedMBankingActivity activity;

    public ProceedMBankingResponseListener(ProceedMBankingActivity activity, int responseType) {
        this.responseType = responseType;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProceedMBankingActivity activity = this.activity;
        activity.loading.dismiss();
        String message = "Something went wrong";
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                final JSONObject json = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                if (json.has("message")) message = json.getString("message");
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.responseMsg.show();
        activity.responseMsg.showMessage("Error", message);
        activity.responseMsg.bindCloseListener();
        Log.e("@@@", message);
    }

    @Override
    public void onResponse(JSONObject response) {
        ProceedMBankingActivity activity = this.activity;
        switch (responseType) {
            case 0:

                try {
                    Log.i("@@@", response.toString());
                    // A reply with success false returns before anything is cleared, so the
                    // previous rates stay in use. A missing success key throws, and the exception
                    // is only logged.
                    if (!response.getBoolean("success")) {
                        return;
                    }
                    JSONArray data = response.getJSONArray("data");
                    // All three collections are emptied before the loop so that codes from an
                    // earlier reply do not linger; a parse error partway through leaves them
                    // partly filled.
                    activity.rates.clear();
                    activity.reverseRates.clear();
                    activity.currencies.clear();
                    HashSet<String> unique = new HashSet<>();
                    for (int index = 0; index < data.length(); index++) {
                        JSONObject item = data.getJSONObject(index);
                        String baseCode = item.getString("base");
                        String baseFlag = item.getString("base_flag");
                        // Its value is not kept, but the call still needs the key: an item without
                        // base_symbol throws and ends parsing.
                        item.getString("base_symbol");

                        activity.reverseRates.put(baseCode, new CurrencyItem(baseCode, baseFlag));
                        unique.add(baseCode);

                        JSONObject ratesObj = item.getJSONObject("rates");
                        HashMap<String, Double> rateMap = new HashMap<>();
                        Iterator<String> keys = ratesObj.keys();
                        while (keys.hasNext()) {
                            final String code = keys.next();
                            final double value = ratesObj.getDouble(code);
                            rateMap.put(code, value);
                            // A target code gets an entry with an empty flag only if none exists
                            // yet, and a later item whose base is that code replaces it. For
                            // example, if USD lists EUR and EUR later appears as a base, EUR ends
                            // with its own flag.
                            if (!activity.reverseRates.containsKey(code)) {
                                activity.reverseRates.put(code, new CurrencyItem(code, ""));
                            }
                            unique.add(code);
                        }

                        // Rates are keyed by base first, then by target, so
                        // rates.get("USD").get("EUR") holds the value listed under USD for EUR.
                        activity.rates.put(baseCode, rateMap);
                    }

                    // HashSet iteration order is unspecified, so the adapter's order need not
                    // follow the reply's, though each code is listed only once.
                    for (String symbol : unique) {
                        CurrencyItem item = activity.reverseRates.get(symbol);
                        if (item != null) {
                            activity.currencies.add(item);
                        }
                    }

                    activity.currencyAdapter.notifyDataSetChanged();

                    activity.sendAmountField.setHint("How many " + activity.fromCurrency + " will you transfer?");

                    activity.convertAmount();

                } catch (JSONException e) {
                    Log.e("Error", "Error parsing response: " + e.getMessage());
                }

                break;
            default:
                try {
                    Log.i("@@@", response.toString());
                    // A reply with no success key, or with success false, goes to the else branch.
                    // That branch throws if error is also absent, and the catch then only
                    // dismisses the loading dialog.
                    if (response.has("success") && response.getBoolean("success")) {

                        String message = response.getString("message");
                        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();

                        activity.numberField.setText("");
                        activity.notesField.setText("");
                        activity.sendAmountField.setText("");
                        activity.receivedAmountField.setText("");

                        // A Handler made with no Looper argument binds to the current thread's
                        // Looper, which for Volley responses is the main thread. It runs
                        // DispatchRunnable after 500 ms with the server's message.
                        new Handler().postDelayed(new DispatchRunnable(12, activity, message), 500);

                    } else {
                        String error = response.getString("error");
                        activity.loading.dismiss();
                        activity.responseMsg.show();
                        activity.responseMsg.showMessage("Error", error);
                        activity.responseMsg.bindCloseListener();
                    }
                } catch (JSONException e) {
                    activity.loading.dismiss();
                }
                break;
        }
    }
}
