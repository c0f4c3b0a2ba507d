/*
 * Reacts to either currency spinner of the exchange screen. It turns the chosen position into a
 * currency code and reconverts the amount with the new pair.
 */
package app.currency;

import android.view.View;
import android.widget.AdapterView;

import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;
import com.lanribex.topup.models.CurrencyItem;

/**
 * Side 0 is the source currency spinner and side 1 the target one. A choice updates the
 * activity's currency and converts the amount again.
 */
public final class RateSelectListener implements AdapterView.OnItemSelectedListener {
    public final CurrencyExchangeActivity activity;
    public final int side;

    public RateSelectListener(CurrencyExchangeActivity activity, int side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinners list activity.currencies, so a position is also an index into that list;
        // the cast assumes every element is a CurrencyItem.
        String code = ((CurrencyItem) activity.currencies.get(position)).code;
        if (side == 0) {
            activity.fromCurrency = code;
        } else {
            activity.toCurrency = code;
        }
        CurrencyExchangeActivity.convertAmount(activity);
    }

    /**
     * Nothing selected keeps the previous code.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
