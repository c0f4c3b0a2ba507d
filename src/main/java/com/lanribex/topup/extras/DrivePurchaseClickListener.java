/*
 * Handles the purchase dialog's buttons by mode. Mode 0 checks the phone number's length,
 * dismisses the dialog, shows the loading dialog and posts the purchase to purchaseUrl. Any other
 * mode only dismisses the dialog. The success and error responses go to DrivePurchaseListener with
 * modes 2 and 3.
 */
package com.lanribex.topup.extras;

import android.util.Log;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public final class DrivePurchaseClickListener implements View.OnClickListener {
    public final int mode;
    public final DrivePurchase purchase;

    public DrivePurchaseClickListener(DrivePurchase purchase, int mode) {
        this.mode = mode;
        this.purchase = purchase;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String number = purchase.numberInput.getText().toString();
                // Only the length is checked and the input is not trimmed, so "01712345678" passes
                // while a ten-character number, or eleven characters with a trailing space, fails.
                if (number.length() != 11) {
                    purchase.numberInput.setError("Number must be 11 digits");
                    purchase.numberInput.requestFocus();
                } else {
                    // The dialog's fields stay readable after dismiss, which the reads below rely
                    // on.
                    purchase.dismiss();
                    purchase.loadingDialog.show();
                    int packageId = purchase.packageId;
                    Log.i("@@@", "converted amount: " + purchase.convertedAmount);

                    JSONObject data = new JSONObject();
                    try {
                        data.put("package_id", packageId);
                        data.put("number", number);
                        // The amount sent is convertedAmount in the user's currency, which is 0
                        // when no rate was found.
                        data.put("amount", purchase.convertedAmount);
                    } catch (JSONException e) {
                        // put throws here only for a NaN or infinite double, so a non-finite
                        // convertedAmount would reach this rethrow.
                        throw new RuntimeException(e);
                    }
                    RequestQueue queue = Volley.newRequestQueue(purchase.getContext());
                    JsonObjectRequest jsonObjectRequest = new DrivePurchase.PurchaseRequest(
                          purchase, purchase.purchaseUrl, data,
                          new DrivePurchaseListener(purchase, 2),
                          new DrivePurchaseListener(purchase, 3));
                    // Uses the same 10-second timeout with default retries as the currency
                    // request.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(jsonObjectRequest);
                }
                break;

            default:
                purchase.dismiss();
                break;
        }
    }
}
