/*
 * Handles every Volley reply of the currency exchange screen. Rate replies rebuild the activity's
 * rate table and the currency list that both spinners share, then reconvert. Transfer replies
 * clear the form or show the server's error. A JSON failure while reading a reply is treated like
 * a network error: the loading dialog is dismissed and the message popup opens.
 */
package app.currency;

import android.os.Handler;
import android.util.Log;

import app.callbacks.DispatchRunnable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;
import com.lanribex.topup.models.CurrencyItem;
import com.lanribex.topup.utils.ErrorMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies of the currency exchange screen. Kind 0 is the rates reply and kind 2 the transfer
 * reply; kinds 1 and 3 are their errors.
 */
public final class ResponseCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final CurrencyExchangeActivity activity;
    public final int kind;

    public ResponseCallback(CurrencyExchangeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Log.i("@@@", response.toString());
            // Kind 0 loads rates; every other kind, the error kinds included, is read as a
            // transfer reply.
            if (kind == 0) {
                loadRates(response);
            } else {
                transferDone(response);
            }
        } catch (JSONException e) {
            activity.loading.dismiss();
            showError(e.getMessage());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors take the same path whichever request failed.
        activity.loading.dismiss();
        showError(ErrorMessage.of(error));
    }

    /**
     * Reply: success, data[]{base, base_flag, rates{code: rate}}. rates.get(A).get(B) turns an
     * amount in A into B. Both spinners list every code seen, as a base or as a rate; "BDT" is
     * preselected as the source when present.
     */
    private void loadRates(JSONObject response) throws JSONException {
        // A reply without success leaves the old rates and lists unchanged.
        if (!response.getBoolean("success")) {
            return;
        }
        JSONArray data = response.getJSONArray("data");
        // Cleared first, so rates of a base missing from this reply do not linger.
        activity.rates.clear();
        // LinkedHashMap keeps first-seen order, so the spinners list codes in the order the reply
        // names them, and a later put of the same key keeps the earlier position.
        Map<String, CurrencyItem> items = new LinkedHashMap<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.getJSONObject(i);
            String base = entry.getString("base");
            // A base's own flag replaces the empty flag of a code first seen as a rate.
            items.put(base, new CurrencyItem(base, entry.optString("base_flag", "")));
            JSONObject rates = entry.getJSONObject("rates");
            HashMap<String, Double> baseRates = new HashMap<>();
            // Example: data [{base USD, rates {BDT 110}}, {base BDT, base_flag f, rates {USD
            // 0.009}}] gives rates USD to BDT 110 and BDT to USD 0.009. The currencies come out as
            // USD then BDT, with BDT carrying flag f.
            for (Iterator<String> codes = rates.keys(); codes.hasNext(); ) {
                String code = codes.next();
                // getDouble throws for a non-numeric rate, which ends in the error popup.
                baseRates.put(code, rates.getDouble(code));
                items.putIfAbsent(code, new CurrencyItem(code, ""));
            }
            activity.rates.put(base, baseRates);
        }
        activity.currencies.clear();
        activity.currencies.addAll(items.values());
        activity.currencyAdapter.notifyDataSetChanged();
        // items.get returns the very object added to the list, so indexOf finds it; with no BDT it
        // gives null and the index is -1.
        int bdt = activity.currencies.indexOf(items.get("BDT"));
        if (bdt >= 0) {
            activity.fromCurrencySpinner.setSelection(bdt);
        }
        // Reconverting after the selection keeps the converted field in step with the new rates.
        CurrencyExchangeActivity.convertAmount(activity);
    }

    /**
     * Reply: success with "message", or "error". On success the form is cleared and the success
     * dialog follows half a second later.
     */
    private void transferDone(JSONObject response) throws JSONException {
        if (response.optBoolean("success")) {
            // A success reply without a message throws here and is shown as an error.
            String message = response.getString("message");
            activity.numberInput.setText("");
            activity.amountInput.setText("");
            activity.convertedInput.setText("");
            // The Handler binds to the thread running this callback; Volley delivers replies on
            // the main thread, so the runnable runs there.
            new Handler().postDelayed(new DispatchRunnable(4, activity, message), 500);
        } else {
            activity.loading.dismiss();
            showError(response.optString("error", ErrorMessage.FALLBACK));
        }
    }

    /**
     * Shows the popup before setting its text and wiring its close button; the same message is
     * also logged.
     */
    private void showError(String message) {
        activity.responseMsg.show();
        activity.responseMsg.showMessage("Error", message);
        activity.responseMsg.bindCloseListener();
        Log.e("@@@", message);
    }
}
