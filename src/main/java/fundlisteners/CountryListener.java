/*
 * Serves one FundCountryActivity as both its country list's click listener and its country
 * request's error listener. A tap starts FundTransferBankActivity with the tapped country's id,
 * name and currency; a failure goes through the ErrorPopupListener base to the activity's
 * responseMsg popup.
 */
package fundlisteners;

import android.content.Intent;

import com.lanribex.topup.activities.fund_transfer.FundCountryActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.extras.ErrorPopupListener;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.models.Country;

/**
 * Fund transfer country screen: a tapped country opens its banks, and a failed country request
 * shows the server's message.
 */
public final class CountryListener extends ErrorPopupListener implements CountryAdapter.OnClickListeners {
    public final FundCountryActivity activity;

    public CountryListener(FundCountryActivity activity) {
        this.activity = activity;
    }

    /**
     * The bank screen reads the extras "country_id", "country_name" and "currency".
     */
    @Override
    public void onItemClick(Country country) {
        // The country screen is not finished, so it stays beneath the bank screen on the back
        // stack.
        activity.startActivity(new Intent(activity, FundTransferBankActivity.class)
                .putExtra("country_id", country.id)
                .putExtra("country_name", country.country)
                .putExtra("currency", country.currency));
    }

    @Override
    protected ResponseMsg responseMsg() {
        return activity.responseMsg;
    }
}
