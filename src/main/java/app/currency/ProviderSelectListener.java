/*
 * Writes the spinner's choice of payout provider into the activity field on every selection
 * change.
 */
package app.currency;

import android.view.View;
import android.widget.AdapterView;

import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;

/**
 * Keeps the chosen payout provider ("Bkash", "Nagad", ...) in the activity's selectedProvider.
 * providers is the array the spinner shows, so a position maps straight to its name.
 */
public final class ProviderSelectListener implements AdapterView.OnItemSelectedListener {
    public final CurrencyExchangeActivity activity;
    public final String[] providers;
    /** The provider taken when the spinner reports no selection. */
    public final int defaultIndex;

    public ProviderSelectListener(CurrencyExchangeActivity activity, String[] providers, int defaultIndex) {
        this.activity = activity;
        this.providers = providers;
        this.defaultIndex = defaultIndex;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same array the spinner was given, so it stays in range as long as
        // both are built from one array.
        activity.selectedProvider = providers[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // defaultIndex must be a valid index into providers, or this throws.
        activity.selectedProvider = providers[defaultIndex];
    }
}
