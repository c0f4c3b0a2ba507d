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

    public TopUpResponseHandler(TopUpActivity topUpActivity, int i) {
        this.mode = i;
        this.activity = topUpActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            default:
                TopUpActivity topUpActivity = this.activity;
                topUpActivity.progressDialog.dismiss();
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
                topUpActivity.messageDialog.show();
                topUpActivity.messageDialog.setContent("Error", string);
                topUpActivity.messageDialog.refresh();
                Log.e("@@@", string);
                return;
        }
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int i = 0;
        TopUpActivity topUpActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i2 = TopUpActivity.classFlag;
                try {
                    Log.i("@@@", jSONObject.toString());
                    if (!jSONObject.getBoolean("success")) {
                        return;
                    }
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    topUpActivity.ratesMap.clear();
                    topUpActivity.currencyItems.clear();
                    topUpActivity.currencyList.clear();
                    HashSet hashSet = new HashSet();
                    while (i < jSONArray.length()) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        String string = jSONObject2.getString("base");
                        String string2 = jSONObject2.getString("base_flag");
                        jSONObject2.getString("base_symbol");
                        topUpActivity.currencyItems.put(string, new CurrencyItem(string, string2));
                        hashSet.add(string);
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("rates");
                        HashMap hashMap = new HashMap();
                        Iterator<String> keys = jSONObject3.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            double d = jSONObject3.getDouble(next);
                            hashMap.put(next, Double.valueOf(d));
                            if (!topUpActivity.currencyItems.containsKey(next)) {
                                String.valueOf(d);
                                topUpActivity.currencyItems.put(next, new CurrencyItem(next, ""));
                            }
                            hashSet.add(next);
                        }
                        topUpActivity.ratesMap.put(string, hashMap);
                        i++;
                    }
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        CurrencyItem currencyItem = (CurrencyItem) topUpActivity.currencyItems.get((String) it.next());
                        if (currencyItem != null) {
                            topUpActivity.currencyList.add(currencyItem);
                        }
                    }
                    topUpActivity.currencyAdapter.notifyDataSetChanged();
                    topUpActivity.amountInput.setHint("How many " + topUpActivity.userCurrency + " will you recharge?");
                    topUpActivity.onRatesLoaded();
                    return;
                } catch (JSONException e) {
                    Log.e("Error", "Error parsing response: " + e.getMessage());
                    return;
                }
            default:
                int i3 = TopUpActivity.classFlag;
                topUpActivity.getClass();
                try {
                    Log.i("@@@", jSONObject.toString());
                    if (jSONObject.has("success") && jSONObject.getBoolean("success")) {
                        String string3 = jSONObject.getString("message");
                        Toast.makeText(topUpActivity.getApplicationContext(), string3, 1).show();
                        topUpActivity.amountInput.setText("");
                        topUpActivity.extraInput.setText("");
                        topUpActivity.numberInput.setText("");
                        new Handler().postDelayed(new SuccessDialogTask(topUpActivity, string3, 1), 500L);
                    } else {
                        String string4 = jSONObject.optString("error", "Something went wrong");
                        topUpActivity.progressDialog.dismiss();
                        topUpActivity.messageDialog.show();
                        topUpActivity.messageDialog.setContent("Error", string4);
                        topUpActivity.messageDialog.refresh();
                    }
                    return;
                } catch (JSONException unused) {
                    topUpActivity.progressDialog.dismiss();
                    return;
                }
        }
    }
}
