package fundlisteners;

import android.content.Intent;
import android.util.Log;

import com.lanribex.topup.activities.fund_transfer.FundCountryActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.models.Country;
import com.lanribex.topup.utils.ErrorMessage;

import r0.k_2;
import r0.m_2;

/**
 * Fund transfer country screen: a tapped country opens its banks, and a failed country request
 * shows the server's message.
 */
public final class CountryListener implements k_2, CountryAdapter.OnClickListeners {
    public final FundCountryActivity activity;

    public CountryListener(FundCountryActivity activity) {
        this.activity = activity;
    }

    /**
     * The bank screen reads the extras "country_id", "country_name" and "currency".
     */
    @Override
    public void onItemClick(Country country) {
        activity.startActivity(new Intent(activity, FundTransferBankActivity.class)
                .putExtra("country_id", country.id)
                .putExtra("country_name", country.country)
                .putExtra("currency", country.currency));
    }

    @Override
    public void h(m_2 error) {
        String message = ErrorMessage.of(error);
        activity.responseMsg.show();
        activity.responseMsg.showMessage("Error", message);
        activity.responseMsg.bindCloseListener();
        Log.e("@@@", message);
    }
}
