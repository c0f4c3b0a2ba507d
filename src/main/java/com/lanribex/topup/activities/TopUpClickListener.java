/*
 * Handles clicks on the top-up screen, with the integer mode selecting the control: 0 closes the
 * screen, 1 to 3 select prepaid, postpaid or Skitto, and any other mode validates the form and
 * submits it. The three connection options are made to act as one exclusive group: each click
 * checks its own box and clears the other two. The choice is kept in the activity's
 * connectionType, which submission requires to be non-null.
 */
package com.lanribex.topup.activities;

import util.TextFieldUtil;

import android.view.View;
import android.widget.Toast;

import com.lanribex.topup.R;
import com.lanribex.topup.extras.Helper;

import org.json.JSONException;

public final class TopUpClickListener implements View.OnClickListener {
    private final int mode;
    private final TopUpActivity activity;

    public TopUpClickListener(TopUpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TopUpActivity topUpActivity = this.activity;
        switch (this.mode) {
            case 0:
                topUpActivity.finish();
                return;
            case 1:
                topUpActivity.prepaidOption.setChecked(true);
                topUpActivity.postpaidOption.setChecked(false);
                topUpActivity.skittoOption.setChecked(false);
                // Every connection choice hides the optional container.
                topUpActivity.optionalContainer.setVisibility(View.GONE);
                if (topUpActivity.prepaidOption.isChecked()) {
                    topUpActivity.connectionType = "Prepaid";
                    // Prepaid and postpaid hide the operator icon; only Skitto sets one.
                    topUpActivity.operatorIcon.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                topUpActivity.postpaidOption.setChecked(true);
                topUpActivity.prepaidOption.setChecked(false);
                topUpActivity.skittoOption.setChecked(false);
                topUpActivity.optionalContainer.setVisibility(View.GONE);
                if (topUpActivity.postpaidOption.isChecked()) {
                    topUpActivity.connectionType = "Postpaid";
                    topUpActivity.operatorIcon.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                topUpActivity.postpaidOption.setChecked(false);
                topUpActivity.prepaidOption.setChecked(false);
                topUpActivity.skittoOption.setChecked(true);
                topUpActivity.optionalContainer.setVisibility(View.GONE);
                if (topUpActivity.skittoOption.isChecked()) {
                    topUpActivity.connectionType = "Skitto";
                    topUpActivity.setOperatorIcon(R.drawable.ic_skitto);
                    return;
                }
                return;
            default:
                String number = topUpActivity.numberInput.getText().toString();
                String amount = TextFieldUtil.getText(topUpActivity.amountInput);
                topUpActivity.extraInput.getText().toString();
                // The checks run in the order number, amount, connection type, and the first
                // failure ends the click.
                if (number.isEmpty()) {
                    topUpActivity.numberInput.setError("Number is required...");
                    topUpActivity.numberInput.requestFocus();
                    return;
                } else if (amount.isEmpty()) {
                    topUpActivity.amountInput.setError("Amount is required");
                    topUpActivity.amountInput.requestFocus();
                    return;
                } else if (topUpActivity.connectionType == null) {
                    Toast.makeText(topUpActivity, "Please select Prepaid, Postpaid or Skitto", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Helper.hideKeyboard(topUpActivity);
                    // The progress dialog stays up until TopUpResponseHandler dismisses it,
                    // directly on error or through SuccessDialogTask on success.
                    topUpActivity.progressDialog.show();
                    try {
                        // selectedCurrency is sent with the request alongside the chosen
                        // connection type.
                        topUpActivity.submitTopUp(number, amount, topUpActivity.connectionType, topUpActivity.selectedCurrency);
                        return;
                    } catch (JSONException e) {
                        // A JSONException from building the request is rethrown unchecked and
                        // propagates out of the click handler.
                        throw new RuntimeException(e);
                    }
                }
        }
    }
}
