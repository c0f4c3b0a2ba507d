/*
 * Receives Volley replies for the mobile deposit screen. Type 0 handles the exchange-rate list and
 * any other type handles a submitted deposit, while errors of either kind go through one shared
 * handler. Rate replies rebuild the screen's rate map, its code-to-currency lookup and its
 * currency list, then select BDT when it is present. Deposit replies clear the form and, after
 * half a second, post a DispatchRunnable that replaces the loading dialog with a success dialog;
 * failures show an error dialog instead.
 */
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

public final class MfsAddMoneyResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int type;
    public final MfsAddMoneyActivity activity;

    public MfsAddMoneyResponseHandler(MfsAddMoneyActivity mfsAddMoneyActivity, int type) {
        this.type = type;
        this.activity = mfsAddMoneyActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MfsAddMoneyActivity mfsAddMoneyActivity = this.activity;
        NetworkResponse networkResponse = error.networkResponse;
        // This default is kept when there is no reply body, when the body is not JSON, or when it
        // has no message key.
        String message = "Something went wrong";
        if (networkResponse != null) {
            byte[] body = networkResponse.data;
            if (body != null) {
                try {
                    // The raw body is decoded as UTF-8 and parsed as JSON; any failure here is
                    // only printed, leaving the default text.
                    JSONObject json = new JSONObject(new String(body, "UTF-8"));
                    if (json.has("message")) {
                        message = json.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The loading dialog is closed first, then the error dialog is shown, filled and given its
        // close listener.
        mfsAddMoneyActivity.loadingDialog.dismiss();
        mfsAddMoneyActivity.responseMessage.show();
        mfsAddMoneyActivity.responseMessage.showMessage("Error", message);
        mfsAddMoneyActivity.responseMessage.bindCloseListener();
        Log.e("@@@", message);
    }

    @Override
    public void onResponse(JSONObject response) {
        MfsAddMoneyActivity mfsAddMoneyActivity = this.activity;
        switch (this.type) {
            case 0:
                try {
                    Log.i("@@@", response.toString());
                    // A reply whose success flag is false leaves the lists unchanged and shows
                    // nothing.
                    if (response.getBoolean("success")) {
                        JSONArray data = response.getJSONArray("data");
                        // All three are cleared first, so each reply replaces the old data instead
                        // of adding to it.
                        mfsAddMoneyActivity.rates.clear();
                        mfsAddMoneyActivity.reverseRates.clear();
                        mfsAddMoneyActivity.currencies.clear();
                        HashSet codes = new HashSet();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            String base = item.getString("base");
                            String baseFlag = item.getString("base_flag");
                            item.getString("base_symbol");
                            // A base always overwrites its lookup entry with one carrying its
                            // flag, while rate codes only add an entry with an empty flag when
                            // none exists. For example, if USD first appears inside another base's
                            // rates it gets an empty flag, and a later item with base USD replaces
                            // it with its own flag.
                            mfsAddMoneyActivity.reverseRates.put(base, new CurrencyItem(base, baseFlag));
                            codes.add(base);
                            JSONObject rates = item.getJSONObject("rates");
                            HashMap rateMap = new HashMap();
                            Iterator<String> keys = rates.keys();
                            while (keys.hasNext()) {
                                String code = keys.next();
                                double rate = rates.getDouble(code);
                                // Each base maps to its own map of target codes to rates; for
                                // example, base USD with rates {BDT: 110} gives rates[USD] =
                                // {BDT=110.0}.
                                rateMap.put(code, Double.valueOf(rate));
                                if (!mfsAddMoneyActivity.reverseRates.containsKey(code)) {
                                    mfsAddMoneyActivity.reverseRates.put(code, new CurrencyItem(code, ""));
                                }
                                codes.add(code);
                            }
                            mfsAddMoneyActivity.rates.put(base, rateMap);
                        }
                        // The set removes repeats, so each code appears once in the list, in
                        // HashSet iteration order rather than reply order.
                        Iterator iterator = codes.iterator();
                        while (iterator.hasNext()) {
                            CurrencyItem currency = (CurrencyItem) mfsAddMoneyActivity.reverseRates.get((String) iterator.next());
                            if (currency != null) {
                                mfsAddMoneyActivity.currencies.add(currency);
                            }
                        }
                        mfsAddMoneyActivity.currencyAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mfsAddMoneyActivity.currencies.size(); i++) {
                            // The first BDT entry sets both the spinner and the source currency
                            // and ends the method; without BDT, the spinner and fromCurrency are
                            // left as they were.
                            if (((CurrencyItem) mfsAddMoneyActivity.currencies.get(i)).code.equals("BDT")) {
                                mfsAddMoneyActivity.currencySpinner.setSelection(i);
                                mfsAddMoneyActivity.fromCurrency = "BDT";
                                return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or a wrong type anywhere in the reply ends up here, and the
                    // exception text is shown in the error dialog.
                    Log.e("Error", "Error parsing response: " + e.getMessage());
                    mfsAddMoneyActivity.currencyAdapter.notifyDataSetChanged();
                    mfsAddMoneyActivity.responseMessage.show();
                    mfsAddMoneyActivity.responseMessage.showMessage("Error", e.getMessage());
                    mfsAddMoneyActivity.responseMessage.bindCloseListener();
                }
                break;
            default:
                try {
                    Log.i("@@@", response.toString());
                    // A missing success key is treated the same as false.
                    if (response.has("success") && response.getBoolean("success")) {
                        String message = response.getString("message");
                        Toast.makeText(mfsAddMoneyActivity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        // The form is cleared at once; the success dialog follows after 500 ms
                        // through a Handler bound to the calling thread's looper.
                        mfsAddMoneyActivity.senderInput.setText("");
                        mfsAddMoneyActivity.trxIdInput.setText("");
                        mfsAddMoneyActivity.amountInput.setText("");
                        mfsAddMoneyActivity.convertedAmountInput.setText("");
                        // DispatchRunnable type 1 closes the loading dialog and shows the message
                        // in a Success dialog.
                        new Handler().postDelayed(new DispatchRunnable(1, mfsAddMoneyActivity, message), 500L);
                        break;
                    } else {
                        // If the failure reply has no error key, getString throws and the catch
                        // below reports that exception instead.
                        String error = response.getString("error");
                        mfsAddMoneyActivity.loadingDialog.dismiss();
                        mfsAddMoneyActivity.responseMessage.show();
                        mfsAddMoneyActivity.responseMessage.showMessage("Error", error);
                        mfsAddMoneyActivity.responseMessage.bindCloseListener();
                        break;
                    }
                } catch (JSONException e) {
                    // A malformed reply closes the loading dialog and shows the exception's message.
                    mfsAddMoneyActivity.loadingDialog.dismiss();
                    mfsAddMoneyActivity.responseMessage.show();
                    mfsAddMoneyActivity.responseMessage.showMessage("Error", e.getMessage());
                    mfsAddMoneyActivity.responseMessage.bindCloseListener();
                    return;
                }
        }
    }
}
