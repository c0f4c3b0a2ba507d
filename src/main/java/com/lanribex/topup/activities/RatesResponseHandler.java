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

    public RatesResponseHandler(RatesActivity ratesActivity) {
        this.activity = ratesActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        int i = RatesActivity.classFlag;
        RatesActivity ratesActivity = this.activity;
        String string = "Something went wrong";
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            byte[] responseBody = networkResponse.data;
            if (responseBody != null) {
                try {
                    JSONObject jSONObject = new JSONObject(new String(responseBody, "UTF-8"));
                    if (jSONObject.has("message")) {
                        string = jSONObject.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ratesActivity.messageDialog.show();
        ratesActivity.messageDialog.setContent("Error", string);
        ratesActivity.messageDialog.refresh();
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int i = RatesActivity.classFlag;
        RatesActivity ratesActivity = this.activity;
        try {
            Log.i("@@@", jSONObject.toString());
            if (!jSONObject.getBoolean("success")) {
                return;
            }
            JSONArray jSONArray = jSONObject.getJSONArray("data");
            String optString = jSONObject.optString("user_currency_code", "BDT");
            ratesActivity.ratesMap.clear();
            ratesActivity.currencyItems.clear();
            ratesActivity.currencyList.clear();
            HashSet hashSet = new HashSet();
            for (int index = 0; index < jSONArray.length(); index++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(index);
                String string = jSONObject2.getString("base");
                String string2 = jSONObject2.getString("base_flag");
                jSONObject2.getString("base_symbol");
                ratesActivity.currencyItems.put(string, new CurrencyItem(string, string2));
                hashSet.add(string);
                JSONObject jSONObject3 = jSONObject2.getJSONObject("rates");
                HashMap hashMap = new HashMap();
                Iterator<String> keys = jSONObject3.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    double d = jSONObject3.getDouble(next);
                    hashMap.put(next, Double.valueOf(d));
                    if (!ratesActivity.currencyItems.containsKey(next)) {
                        String.valueOf(d);
                        ratesActivity.currencyItems.put(next, new CurrencyItem(next, ""));
                    }
                    hashSet.add(next);
                }
                ratesActivity.ratesMap.put(string, hashMap);
            }
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                CurrencyItem currencyItem = (CurrencyItem) ratesActivity.currencyItems.get((String) it.next());
                if (currencyItem != null) {
                    ratesActivity.currencyList.add(currencyItem);
                }
            }
            ratesActivity.currencyAdapter.notifyDataSetChanged();
            // Preselect the user's currency, falling back to the first entry
            int selected = 0;
            while (true) {
                if (selected >= ratesActivity.currencyList.size()) {
                    selected = 0;
                    break;
                } else if (((CurrencyItem) ratesActivity.currencyList.get(selected)).code.equals(optString)) {
                    break;
                } else {
                    selected++;
                }
            }
            ratesActivity.fromSpinner.setSelection(selected);
            ratesActivity.toSpinner.setSelection(selected != 0 ? 0 : 1);
        } catch (JSONException e) {
            Log.e("Error", "Error parsing response: " + e.getMessage());
        }
    }
}
