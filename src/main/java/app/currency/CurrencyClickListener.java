/*
 * Handles the two buttons of the currency exchange screen. One closes it; the other reads the
 * receiver number, amount and converted amount, and starts the transfer only once all three hold
 * text.
 */
package app.currency;

import android.view.View;
import android.widget.Toast;

import util.TextFieldUtil;

import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;

import org.json.JSONException;

/**
 * Kind 0 closes the currency exchange screen; kind 1 checks the form and sends the transfer.
 */
public final class CurrencyClickListener implements View.OnClickListener {
    public final CurrencyExchangeActivity activity;
    public final int kind;

    public CurrencyClickListener(CurrencyExchangeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Returns straight after finish, so the form is never read on the closing branch.
        if (kind == 0) {
            activity.finish();
            return;
        }
        String number = TextFieldUtil.getText(activity.numberInput);
        String amount = TextFieldUtil.getText(activity.amountInput);
        String converted = TextFieldUtil.getText(activity.convertedInput);
        // Checks run in order and stop at the first empty field, which alone gets the error and
        // focus.
        if (number.isEmpty()) {
            activity.numberInput.setError("Please enter the receiver's number");
            activity.numberInput.requestFocus();
        } else if (amount.isEmpty()) {
            activity.amountInput.setError("Please enter an amount");
            activity.amountInput.requestFocus();
        } else if (converted.isEmpty()) {
            // No rate links the two currencies, so there is nothing to send.
            Toast.makeText(activity, "Exchange rate not available", Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog goes up before the send. The catch below takes it down again when
            // building the request throws. The currencies passed are the ones the spinners last
            // set.
            activity.loading.show();
            try {
                activity.submitTransfer(number, amount, converted, activity.fromCurrency, activity.toCurrency);
            } catch (JSONException e) {
                activity.loading.dismiss();
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
