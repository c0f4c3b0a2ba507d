package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;
import com.lanribex.topup.models.CurrencyItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type 0 handles the exchange-rate list and any other type the submission result. Errors are
 * handled the same way for both.
 */
public final class MfsAddMoneyResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int type;
    public final MfsAddMoneyActivity activity;

    public MfsAddMoneyResponseHandler(MfsAddMoneyActivity mfsAddMoneyActivity, int i) {
        this.type = i;
        this.activity = mfsAddMoneyActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MfsAddMoneyActivity mfsAddMoneyActivity = this.activity;
        NetworkResponse networkResponse = error.networkResponse;
        // This fallback is kept when there is no response, no body, a body that is not JSON, or no
        // "message" key.
        String str = "Something went wrong";
        if (networkResponse != null) {
            byte[] bArr = networkResponse.data;
            if (bArr != null) {
                try {
                    JSONObject jSONObject = new JSONObject(new String(bArr, "UTF-8"));
                    if (jSONObject.has("message")) {
                        str = jSONObject.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mfsAddMoneyActivity.loadingDialog.dismiss();
        mfsAddMoneyActivity.responseMessage.show();
        mfsAddMoneyActivity.responseMessage.setMessage("Error", str);
        mfsAddMoneyActivity.responseMessage.setupButtons();
        Log.e("@@@", str);
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        MfsAddMoneyActivity mfsAddMoneyActivity = this.activity;
        switch (this.type) {
            case 0:
                try {
                    Log.i("@@@", jSONObject.toString());
                    // If success is false, nothing is cleared and the old rates stay.
                    if (jSONObject.getBoolean("success")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("data");
                        // All three collections are rebuilt from scratch on every successful
                        // response.
                        mfsAddMoneyActivity.rates.clear();
                        mfsAddMoneyActivity.reverseRates.clear();
                        mfsAddMoneyActivity.currencies.clear();
                        HashSet hashSet = new HashSet();
                        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                            String string = jSONObject2.getString("base");
                            String string2 = jSONObject2.getString("base_flag");
                            jSONObject2.getString("base_symbol");
                            // A base entry always overwrites, so its flag replaces any flagless
                            // entry added earlier from another base's rates.
                            mfsAddMoneyActivity.reverseRates.put(string, new CurrencyItem(string, string2));
                            hashSet.add(string);
                            JSONObject jSONObject3 = jSONObject2.getJSONObject("rates");
                            HashMap hashMap = new HashMap();
                            Iterator<String> keys = jSONObject3.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                double d = jSONObject3.getDouble(next);
                                hashMap.put(next, Double.valueOf(d));
                                // Codes seen only among rates get an empty flag and never
                                // overwrite an entry already present.
                                if (!mfsAddMoneyActivity.reverseRates.containsKey(next)) {
                                    String.valueOf(d);
                                    mfsAddMoneyActivity.reverseRates.put(next, new CurrencyItem(next, ""));
                                }
                                hashSet.add(next);
                            }
                            mfsAddMoneyActivity.rates.put(string, hashMap);
                        }
                        // The spinner order follows HashSet iteration, which is unspecified, so
                        // positions can differ between responses.
                        Iterator it = hashSet.iterator();
                        while (it.hasNext()) {
                            CurrencyItem currencyItem = (CurrencyItem) mfsAddMoneyActivity.reverseRates.get((String) it.next());
                            if (currencyItem != null) {
                                mfsAddMoneyActivity.currencies.add(currencyItem);
                            }
                        }
                        mfsAddMoneyActivity.currencyAdapter.notifyDataSetChanged();
                        // BDT is selected by default if present. Otherwise the spinner keeps its
                        // position and fromCurrency is left unchanged.
                        for (int i3 = 0; i3 < mfsAddMoneyActivity.currencies.size(); i3++) {
                            if (((CurrencyItem) mfsAddMoneyActivity.currencies.get(i3)).code.equals("BDT")) {
                                mfsAddMoneyActivity.currencySpinner.setSelection(i3);
                                mfsAddMoneyActivity.fromCurrency = "BDT";
                                return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e("Error", "Error parsing response: " + e.getMessage());
                    mfsAddMoneyActivity.currencyAdapter.notifyDataSetChanged();
                    mfsAddMoneyActivity.responseMessage.show();
                    mfsAddMoneyActivity.responseMessage.setMessage("Error", e.getMessage());
                    mfsAddMoneyActivity.responseMessage.setupButtons();
                }
                break;
            default:
                try {
                    Log.i("@@@", jSONObject.toString());
                    // A missing "success" key counts as failure, and then the "error" key must
                    // exist or the catch below runs.
                    if (jSONObject.has("success") && jSONObject.getBoolean("success")) {
                        String string3 = jSONObject.getString("message");
                        int i5 = 1;
                        Toast.makeText(mfsAddMoneyActivity.getApplicationContext(), string3, 1).show();
                        mfsAddMoneyActivity.senderInput.setText("");
                        mfsAddMoneyActivity.trxIdInput.setText("");
                        mfsAddMoneyActivity.amountInput.setText("");
                        mfsAddMoneyActivity.convertedAmountInput.setText("");
                        // After 500 ms, DispatchRunnable type 1 dismisses the loading dialog and
                        // shows the success dialog. It runs on the looper of the thread that
                        // called onResponse.
                        new Handler().postDelayed(new DispatchRunnable(i5, mfsAddMoneyActivity, string3), 500L);
                        break;
                    } else {
                        String string4 = jSONObject.getString("error");
                        mfsAddMoneyActivity.loadingDialog.dismiss();
                        mfsAddMoneyActivity.responseMessage.show();
                        mfsAddMoneyActivity.responseMessage.setMessage("Error", string4);
                        mfsAddMoneyActivity.responseMessage.setupButtons();
                        break;
                    }
                } catch (JSONException e2) {
                    // A malformed reply closes the loading dialog and shows the exception's message.
                    mfsAddMoneyActivity.loadingDialog.dismiss();
                    mfsAddMoneyActivity.responseMessage.show();
                    mfsAddMoneyActivity.responseMessage.setMessage("Error", e2.getMessage());
                    mfsAddMoneyActivity.responseMessage.setupButtons();
                    return;
                }
        }
    }
}
