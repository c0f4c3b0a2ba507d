/*
 * Serves Volley callbacks for two requests on the top-up screen, told apart by mode. Mode 0 parses
 * a currency-rates reply and rebuilds the activity's rate table, code-to-item map and currency
 * list, then notifies the adapter, updates the amount hint and calls onRatesLoaded. Any other mode
 * reads a top-up reply: on success it clears the form and posts SuccessDialogTask, otherwise it
 * shows the error text. Failures of either request go through the same error path, which dismisses
 * the progress dialog and shows the server's message.
 */
package com.lanribex.topup.activities;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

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

public final class TopUpResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    private final int mode;
    private final TopUpActivity activity;

    public TopUpResponseHandler(TopUpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only a default branch exists, so every mode gets the same error handling.
        switch (this.mode) {
            default:
                TopUpActivity topUpActivity = this.activity;
                topUpActivity.progressDialog.dismiss();
                String message = "Something went wrong";
                NetworkResponse networkResponse = volleyError.networkResponse;
                // Without an HTTP reply, a body, or a parseable JSON body with "message", the
                // generic text is shown.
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
                topUpActivity.messageDialog.show();
                topUpActivity.messageDialog.showMessage("Error", message);
                topUpActivity.messageDialog.bindCloseListener();
                Log.e("@@@", message);
                return;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        int index = 0;
        TopUpActivity topUpActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    Log.i("@@@", response.toString());
                    // A reply with success false leaves the old rates in place and does not call
                    // onRatesLoaded.
                    if (!response.getBoolean("success")) {
                        return;
                    }
                    JSONArray data = response.getJSONArray("data");
                    // All three collections are cleared before parsing, so a JSONException partway
                    // through leaves them partly rebuilt and onRatesLoaded is not called.
                    topUpActivity.ratesMap.clear();
                    topUpActivity.currencyItems.clear();
                    topUpActivity.currencyList.clear();
                    HashSet<String> codes = new HashSet<>();
                    while (index < data.length()) {
                        JSONObject item = data.getJSONObject(index);
                        String base = item.getString("base");
                        String flag = item.getString("base_flag");
                        item.getString("base_symbol");
                        topUpActivity.currencyItems.put(base, new CurrencyItem(base, flag));
                        codes.add(base);
                        JSONObject rates = item.getJSONObject("rates");
                        HashMap<String, Double> rateMap = new HashMap<>();
                        Iterator<String> keys = rates.keys();
                        while (keys.hasNext()) {
                            String code = keys.next();
                            double rate = rates.getDouble(code);
                            rateMap.put(code, rate);
                            // A target code gets a flagless item only if none exists; its own base
                            // entry, when it comes, replaces it with the flagged one.
                            if (!topUpActivity.currencyItems.containsKey(code)) {
                                topUpActivity.currencyItems.put(code, new CurrencyItem(code, ""));
                            }
                            codes.add(code);
                        }
                        topUpActivity.ratesMap.put(base, rateMap);
                        index++;
                    }
                    // List order is the HashSet's iteration order, with each code appearing once.
                    Iterator<String> iterator = codes.iterator();
                    while (iterator.hasNext()) {
                        CurrencyItem currencyItem = topUpActivity.currencyItems.get(iterator.next());
                        if (currencyItem != null) {
                            topUpActivity.currencyList.add(currencyItem);
                        }
                    }
                    topUpActivity.currencyAdapter.notifyDataSetChanged();
                    // userCurrency comes from the activity, not from this reply.
                    topUpActivity.amountInput.setHint("How many " + topUpActivity.userCurrency + " will you recharge?");
                    // Called last, after the adapter has the full list.
                    topUpActivity.onRatesLoaded();
                    return;
                } catch (JSONException e) {
                    Log.e("Error", "Error parsing response: " + e.getMessage());
                    return;
                }
            default:
                try {
                    Log.i("@@@", response.toString());
                    // Unlike mode 0, a missing "success" counts as failure rather than throwing.
                    if (response.has("success") && response.getBoolean("success")) {
                        String message = response.getString("message");
                        Toast.makeText(topUpActivity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        // The inputs are cleared before the success dialog, which appears 500 ms
                        // later.
                        topUpActivity.amountInput.setText("");
                        topUpActivity.extraInput.setText("");
                        topUpActivity.numberInput.setText("");
                        new Handler().postDelayed(new SuccessDialogTask(topUpActivity, message, 1), 500L);
                    } else {
                        // Reads "error" here, not the "message" key that the error listener uses.
                        String error = response.optString("error", "Something went wrong");
                        topUpActivity.progressDialog.dismiss();
                        topUpActivity.messageDialog.show();
                        topUpActivity.messageDialog.showMessage("Error", error);
                        topUpActivity.messageDialog.bindCloseListener();
                    }
                    return;
                } catch (JSONException unused) {
                    // A JSONException, such as success true without "message", only dismisses the
                    // progress dialog and shows nothing else.
                    topUpActivity.progressDialog.dismiss();
                    return;
                }
        }
    }
}
