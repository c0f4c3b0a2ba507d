/*
 * Volley success and error callback for a DrivePurchase screen, with mode choosing the request it
 * answers. In mode 0, a rates response rebuilds the purchase's exchangeRates, currencyItems and
 * currencyList, then refreshes the adapter and calls onRatesLoaded. Other modes treat the response
 * as a submission result: after 1.5 s, a ShowMessageRunnable closes the loading dialog and toasts
 * the server text. Errors toast a network message in mode 1, while other modes dismiss the loading
 * dialog and show the server's "message" field.
 */
package com.lanribex.topup.extras;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.models.CurrencyItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DrivePurchaseListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * In onResponse only mode 0 is special, and in onErrorResponse only mode 1 is. Every other
     * value takes the default branches.
     */
    public final int mode;
    public final DrivePurchase purchase;

    public DrivePurchaseListener(DrivePurchase purchase, int mode) {
        this.mode = mode;
        this.purchase = purchase;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (mode){


            case 1:



                // Mode 1 leaves the loading dialog as it is, because only the default branch
                // dismisses it.
                Toast.makeText(purchase.getContext(), "Network error: " + volleyError.getMessage(), Toast.LENGTH_SHORT).show();




                break;

            default:
                purchase.loadingDialog.dismiss();
                String message = "Something went wrong";

                // The body is read as UTF-8 JSON. If it is missing, is not JSON or has no
                // "message", the generic text stays. For example, the body {"message":"Limit
                // reached"} toasts "Limit reached".
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    try {
                        String json = new String(volleyError.networkResponse.data, "UTF-8");
                        JSONObject obj = new JSONObject(json);
                        if (obj.has("message")) {
                            message = obj.getString("message");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(purchase.getContext(), message, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    public void onResponse(JSONObject jsonObject) {
        switch (mode) {

            case 0:
                try {
                    Log.i("@@@", jsonObject.toString());

                    // A false success returns before anything is cleared, so the earlier rates and
                    // lists stay shown. A missing "success" key throws JSONException, which is
                    // logged below.
                    if (!jsonObject.getBoolean("success")) return;

                    JSONArray dataArray = jsonObject.getJSONArray("data");

                    // clear existing data

                    purchase.exchangeRates.clear();
                    purchase.currencyItems.clear();

                    // All three collections are emptied first so that a reload keeps no currencies
                    // from an earlier response.
                    purchase.currencyList.clear();
                    // The set drops duplicates, because one code can appear as a base and as a
                    // quote in several entries. Its HashSet order also becomes the order of
                    // currencyList.
                    Set<String> currencyCodes = new HashSet<>();

                    // populate maps and collect currency codes
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject rateObj = dataArray.getJSONObject(i);
                        String base = rateObj.getString("base");
                        String baseFlag = rateObj.getString("base_flag");
                        // A base always overwrites its currencyItems entry. So a code first met as a
                        // quote with an empty flag, such as EUR under USD's rates, gets its real
                        // flag once EUR appears as a base.
                        String baseSymbol = rateObj.getString("base_symbol");

                        // add base currency
                        purchase.currencyItems.put(base, new CurrencyItem(base, baseFlag));
                        currencyCodes.add(base);

                        // process rates
                        JSONObject ratesObj = rateObj.getJSONObject("rates");
                        Map<String, Double> currencyRates = new HashMap<>();
                        Iterator<String> iterator = ratesObj.keys();
                        while (iterator.hasNext()) {
                            String currencyCode = iterator.next();
                            // A non-numeric rate throws and stops the parse here, leaving the maps
                            // only partly refilled and the adapter not notified.
                            double rate = ratesObj.getDouble(currencyCode);
                            currencyRates.put(currencyCode, rate);

                            // add currency to currencyItems if not already present
                            if (!purchase.currencyItems.containsKey(currencyCode)) {
                                purchase.currencyItems.put(currencyCode, new CurrencyItem(currencyCode, ""));
                            }
                            currencyCodes.add(currencyCode);
                        }

                        // Entries are keyed by base, and a repeated base replaces the earlier map.
                        // For example, data [{base USD, rates {EUR:0.9}}] gives exchangeRates
                        // {USD:{EUR:0.9}}, USD and EUR in currencyItems, and two entries in
                        // currencyList.
                        purchase.exchangeRates.put(base, currencyRates);
                    }

                    // fill currencyList from the collected codes
                    for (String code : currencyCodes) {
                        CurrencyItem currencyItem = (CurrencyItem) purchase.currencyItems.get(code);
                        if (currencyItem != null) {
                            purchase.currencyList.add(currencyItem);
                        }
                    }

                    // The adapter is notified only after currencyList is fully rebuilt, and
                    // onRatesLoaded runs after that, so it sees the new maps.
                    purchase.currencyAdapter.notifyDataSetChanged();
                    purchase.onRatesLoaded();

                } catch (JSONException e) {
                    Log.e("Error", "Error parsing response: " + e.getMessage());
                }



                break;

            default:

                try {
                    Log.i("@@@", jsonObject.toString());

                    String displayMessage;
                    // Use a Runnable with a Handler to handle the delay
                    Runnable showMessageRunnable;

                    // A missing "success" key counts as failure here, whereas mode 0's getBoolean
                    // would throw on it.
                    if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                        displayMessage = jsonObject.getString("message");
                        purchase.numberInput.setText("");

                        // Create a new Handler
                        Handler handler = new Handler();
                        // Create a new runnable to show the toast after 1.5 seconds
                        showMessageRunnable = new ShowMessageRunnable(purchase, displayMessage, 0);
                        // The loading dialog stays open during the 1500 ms delay. The runnable
                        // dismisses it before the toast.
                        handler.postDelayed(showMessageRunnable, 1500);
                    } else {
                        // If "errors" is absent, this throws, and the catch below dismisses the
                        // loading dialog without any toast.
                        displayMessage = jsonObject.getString("errors");
                        Handler handler = new Handler();
                        showMessageRunnable = new ShowMessageRunnable(purchase, displayMessage, 1);
                        handler.postDelayed(showMessageRunnable, 1500);
                    }
                } catch (JSONException e) {
                    // No runnable was posted on this path, so without this dismiss the loading
                    // dialog would stay open.
                    purchase.loadingDialog.dismiss();
                }




                break;
        }
    }
}
