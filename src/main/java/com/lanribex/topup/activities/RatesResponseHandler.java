/*
 * Loads currency rates into RatesActivity from a Volley JSON reply and reports request failures in
 * its message dialog. A successful reply holds a "data" array of entries, each with a base code, a
 * flag and a map of target codes to rates. The handler rebuilds the activity's rate table, its
 * code-to-item map and the spinner list from scratch, then notifies the adapter and preselects the
 * user's currency. The three collections are cleared together, so a parse error partway through
 * leaves them partly filled.
 */
package com.lanribex.topup.activities;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.lanribex.topup.models.CurrencyItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RatesResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    private final RatesActivity activity;

    public RatesResponseHandler(RatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        RatesActivity ratesActivity = this.activity;
        // Kept when there is no HTTP reply or no body, or when the body has no "message" or is not
        // JSON.
        String message = "Something went wrong";
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            byte[] responseBody = networkResponse.data;
            if (responseBody != null) {
                try {
                    JSONObject body = new JSONObject(new String(responseBody, "UTF-8"));
                    if (body.has("message")) {
                        message = body.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ratesActivity.messageDialog.show();
        ratesActivity.messageDialog.showMessage("Error", message);
        ratesActivity.messageDialog.bindCloseListener();
    }

    @Override
    public void onResponse(JSONObject response) {
        RatesActivity ratesActivity = this.activity;
        try {
            Log.i("@@@", response.toString());
            // A false "success" returns without touching the current lists; a missing key throws
            // and is only logged.
            if (!response.getBoolean("success")) {
                return;
            }
            JSONArray data = response.getJSONArray("data");
            // Falls back to "BDT" when the reply does not name the user's currency.
            String userCurrency = response.optString("user_currency_code", "BDT");
            ratesActivity.ratesMap.clear();
            ratesActivity.currencyItems.clear();
            ratesActivity.currencyList.clear();
            HashSet<String> codes = new HashSet<>();
            for (int index = 0; index < data.length(); index++) {
                JSONObject item = data.getJSONObject(index);
                String base = item.getString("base");
                String flag = item.getString("base_flag");
                item.getString("base_symbol");
                // A base always gets its flag, replacing any flagless entry added earlier when the
                // code appeared as another base's target.
                ratesActivity.currencyItems.put(base, new CurrencyItem(base, flag));
                codes.add(base);
                JSONObject rates = item.getJSONObject("rates");
                HashMap<String, Double> rateMap = new HashMap<>();
                Iterator<String> keys = rates.keys();
                while (keys.hasNext()) {
                    String code = keys.next();
                    double rate = rates.getDouble(code);
                    rateMap.put(code, rate);
                    // A target code never overwrites an existing item, so a flag set by its own
                    // base entry survives.
                    if (!ratesActivity.currencyItems.containsKey(code)) {
                        ratesActivity.currencyItems.put(code, new CurrencyItem(code, ""));
                    }
                    codes.add(code);
                }
                ratesActivity.ratesMap.put(base, rateMap);
            }
            // The list follows HashSet order, not the order of the reply, and each code appears
            // once however many entries mention it.
            Iterator<String> iterator = codes.iterator();
            while (iterator.hasNext()) {
                CurrencyItem currencyItem = ratesActivity.currencyItems.get(iterator.next());
                if (currencyItem != null) {
                    ratesActivity.currencyList.add(currencyItem);
                }
            }
            ratesActivity.currencyAdapter.notifyDataSetChanged();
            // Preselect the user's currency, falling back to the first entry
            int selected = 0;
            while (true) {
                // No match, including an empty list, falls back to index 0; for example, the list
                // [USD, BDT, EUR] with user currency BDT gives 1.
                if (selected >= ratesActivity.currencyList.size()) {
                    selected = 0;
                    break;
                } else if (ratesActivity.currencyList.get(selected).code.equals(userCurrency)) {
                    break;
                } else {
                    selected++;
                }
            }
            ratesActivity.fromSpinner.setSelection(selected);
            // The target spinner takes index 0, or 1 when the source already sits at 0, so the two
            // start on different currencies when the list has at least two.
            ratesActivity.toSpinner.setSelection(selected != 0 ? 0 : 1);
        } catch (JSONException e) {
            Log.e("Error", "Error parsing response: " + e.getMessage());
        }
    }
}
