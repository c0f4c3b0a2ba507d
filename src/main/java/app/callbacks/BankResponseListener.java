/*
 * Handles the replies of two Volley requests for the bank add-money screen and writes the results
 * straight into the public fields of the BankAddMoneyActivity it was built with. With type 0, a
 * successful rates reply is parsed into the activity's exchangeRates, rateCache and currencies
 * collections. The spinner adapter is then refreshed and BDT is preselected when present. Any
 * other type treats the reply as a submission result and clears the form on success. Network
 * failures and server failures both end in the activity's error dialog, which is shown, filled and
 * given its close listener in that order.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;
import com.lanribex.topup.models.CurrencyItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Type 0 handles the currency rates response, any other type the add-money submission response. */
public final class BankResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Fixed at construction. onResponse switches on it, while onErrorResponse ignores it, so both
     * request kinds share one error path.
     */
    public final int type;
    public final BankAddMoneyActivity activity;

    public BankResponseListener(BankAddMoneyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        BankAddMoneyActivity activity = this.activity;
        // Dismissed before the error dialog appears, whatever the body turns out to hold.
        activity.loading.dismiss();

        // Default error message
        String errorMessage = "Something went wrong";

        // Try to extract meaningful error message from the response
        if (errorResponse.networkResponse != null && errorResponse.networkResponse.data != null) {
            // A body that is not a JSON object is caught and printed, which leaves the default
            // text in place. A body such as {"message":"Invalid amount"} replaces that text.
            try {
                String responseBody = new String(errorResponse.networkResponse.data, "UTF-8");
                JSONObject jsonObject = new JSONObject(responseBody);

                // Use the server's message when present
                if (jsonObject.has("message")) {
                    errorMessage = jsonObject.getString("message");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Display the extracted error message
        activity.errorDialog.show();
        // Uses the same show, fill and bind order as every other error path in this class.
        activity.errorDialog.showMessage("Error", errorMessage);
        activity.errorDialog.bindCloseListener();
        Log.e("@@@", errorMessage);
    }

    @Override
    public void onResponse(JSONObject response) {
        BankAddMoneyActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                try {
                    Log.i("@@@", response.toString());
                    // A false success flag returns here before anything is cleared, so the earlier
                    // rates and currency list stay in use. A missing success key throws and goes
                    // to the catch below.
                    if (!response.getBoolean("success")) {
                        return;
                    }
                    JSONArray data = response.getJSONArray("data");
                    // All three collections are cleared together so that the cache, the rate map
                    // and the list are rebuilt from this reply alone.
                    activity.exchangeRates.clear();
                    activity.rateCache.clear();
                    activity.currencies.clear();

                    // The set drops duplicates. If bases USD and EUR both quote BDT, BDT still
                    // reaches the list once.
                    Set<String> allCurrencies = new HashSet<>();

                    for (int i = 0; i < data.length(); i++) {

                        JSONObject item = data.getJSONObject(i);
                        String baseCurrency = item.getString("base");
                        String baseFlag = item.getString("base_flag");
                        String baseSymbol = item.getString("base_symbol");
                        // A base entry overwrites any earlier rateCache entry for its code, so its
                        // flag replaces a blank placeholder that a previous item's rates may have
                        // added.
                        activity.rateCache.put(baseCurrency, new CurrencyItem(baseCurrency, baseFlag));
                        allCurrencies.add(baseCurrency);
                        JSONObject rates = item.getJSONObject("rates");

                        Map<String, Double> ratesMap = new HashMap<>();
                        Iterator<String> keys = rates.keys();
                        while (keys.hasNext()) {
                            String currency = keys.next();
                            double rate = rates.getDouble(currency);
                            ratesMap.put(currency, rate);
                            // Add this currency to the rateCache if not already there
                            if (!activity.rateCache.containsKey(currency)) {
                                // A quoted code gets a placeholder with an empty flag only when no
                                // entry exists yet. A later base item for the same code replaces
                                // it.
                                activity.rateCache.put(currency, new CurrencyItem(currency, ""));
                            }
                            allCurrencies.add(currency);
                        }
                        // Maps base to quoted code to rate, for example
                        // exchangeRates.get("USD").get("BDT").
                        activity.exchangeRates.put(baseCurrency, ratesMap);
                    }
                    // HashSet iteration order is unspecified, so the spinner order need not follow
                    // the reply. Every code in the set was put into rateCache above.
                    for (String currencyCode : allCurrencies) {
                        CurrencyItem item = (CurrencyItem) activity.rateCache.get(currencyCode);
                        if (item != null) {
                            activity.currencies.add(item);
                        }
                    }
                    // The adapter is notified before the search, so the index selected below
                    // refers to the rebuilt list.
                    activity.currencyAdapter.notifyDataSetChanged();
                    // The first BDT entry is selected and recorded as fromCurrency. When BDT is
                    // absent, nothing is selected and fromCurrency keeps its previous value.
                    for (int index = 0; index < activity.currencies.size(); index++) {
                        if (((CurrencyItem) activity.currencies.get(index)).code.equals("BDT")) {
                            activity.currencySpinner.setSelection(index);
                            activity.fromCurrency = "BDT";
                            return;
                        }
                    }
                } catch (JSONException e) {
                    // A parse error part-way through leaves the collections partly rebuilt. The
                    // adapter is still notified so the spinner shows what they hold.
                    Log.e("Error", "Error parsing response: " + e.getMessage());
                    activity.currencyAdapter.notifyDataSetChanged();
                    activity.errorDialog.show();
                    activity.errorDialog.showMessage("Error", e.getMessage());
                    activity.errorDialog.bindCloseListener();
                }
                return;
            }
            default: {
                try {
                    Log.i("@@@", response.toString());
                    // A reply without a success key counts as a failure instead of throwing.
                    if (response.has("success") && response.getBoolean("success")) {
                        String successMessage = response.getString("message");

                        Toast.makeText(activity.getApplicationContext(), successMessage, Toast.LENGTH_LONG).show();

                        // Resets the form fields, the file label and the picked screenshot for
                        // another submission.
                        activity.etNumber.setText("");
                        activity.etName.setText("");
                        activity.etAmount.setText("");
                        activity.etConvertedAmount.setText("");
                        activity.fileName.setText("Payment Screenshot Submit");
                        activity.screenshot = null;
                        // new Handler() binds to the calling thread's looper, which for Volley
                        // listeners is the main thread by default. The bottom sheet therefore
                        // appears 500 ms after the toast.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            activity.showSuccessBottomSheet1(successMessage);
                        }, 500);
                    } else {
                        // If the failure reply has no error key, getString throws, and the catch
                        // below dismisses the loading dialog and shows the exception's message.
                        String errormessage = response.getString("error");

                        activity.loading.dismiss();
                        activity.errorDialog.show();
                        activity.errorDialog.showMessage("Error", errormessage);
                        activity.errorDialog.bindCloseListener();
                    }
                } catch (JSONException e) {
                    activity.loading.dismiss();
                    activity.errorDialog.show();
                    activity.errorDialog.showMessage("Error", e.getMessage());
                    activity.errorDialog.bindCloseListener();
                }
                return;
            }
        }
    }
}
