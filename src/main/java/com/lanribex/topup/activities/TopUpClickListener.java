package com.lanribex.topup.activities;

import util.TextFieldUtil;

import android.view.View;
import android.widget.Toast;

import com.lanribex.topup.extras.Helper;

import org.json.JSONException;

public final class TopUpClickListener implements View.OnClickListener {
    private final int mode;
    private final TopUpActivity activity;

    public TopUpClickListener(TopUpActivity topUpActivity, int i) {
        this.mode = i;
        this.activity = topUpActivity;
    }

    @Override
    public final void onClick(View view) {
        TopUpActivity topUpActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = TopUpActivity.classFlag;
                topUpActivity.finish();
                return;
            case 1:
                topUpActivity.prepaidOption.setChecked(true);
                topUpActivity.postpaidOption.setChecked(false);
                topUpActivity.skittoOption.setChecked(false);
                topUpActivity.optionalContainer.setVisibility(8);
                if (topUpActivity.prepaidOption.isChecked()) {
                    topUpActivity.connectionType = "Prepaid";
                    topUpActivity.operatorIcon.setVisibility(8);
                    return;
                }
                return;
            case 2:
                topUpActivity.postpaidOption.setChecked(true);
                topUpActivity.prepaidOption.setChecked(false);
                topUpActivity.skittoOption.setChecked(false);
                topUpActivity.optionalContainer.setVisibility(8);
                if (topUpActivity.postpaidOption.isChecked()) {
                    topUpActivity.connectionType = "Postpaid";
                    topUpActivity.operatorIcon.setVisibility(8);
                    return;
                }
                return;
            case 3:
                topUpActivity.postpaidOption.setChecked(false);
                topUpActivity.prepaidOption.setChecked(false);
                topUpActivity.skittoOption.setChecked(true);
                topUpActivity.optionalContainer.setVisibility(8);
                if (topUpActivity.skittoOption.isChecked()) {
                    topUpActivity.connectionType = "Skitto";
                    topUpActivity.setOperatorIcon(2131231471);
                    return;
                }
                return;
            default:
                String number = topUpActivity.numberInput.getText().toString();
                String amount = TextFieldUtil.getText(topUpActivity.amountInput);
                topUpActivity.extraInput.getText().toString();
                if (number.isEmpty()) {
                    topUpActivity.numberInput.setError("Number is required...");
                    topUpActivity.numberInput.requestFocus();
                    return;
                } else if (amount.isEmpty()) {
                    topUpActivity.amountInput.setError("Amount is required");
                    topUpActivity.amountInput.requestFocus();
                    return;
                } else if (topUpActivity.connectionType == null) {
                    Toast.makeText(topUpActivity, "Please select Prepaid, Postpaid or Skitto", 0).show();
                    return;
                } else {
                    Helper.hideKeyboard(topUpActivity);
                    topUpActivity.progressDialog.show();
                    try {
                        topUpActivity.submitTopUp(number, amount, topUpActivity.connectionType, topUpActivity.selectedCurrency);
                        return;
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
        }
    }
}
