package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.lanribex.topup.activities.mbanking.MBankingActivity;
import com.lanribex.topup.activities.mbanking.MfsCountryActivity;
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.models.Country;

import org.json.JSONObject;

import r0.k_2;
import r0.m_2;

/**
 * Handles both country taps and failed requests for MfsCountryActivity.
 */
public final class MfsCountryClickListener implements k_2, CountryAdapter.OnClickListeners {
    private final MfsCountryActivity activity;

    public MfsCountryClickListener(MfsCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Country country) {
        int flag = MfsCountryActivity.DEFAULT_FLAG;
        MfsCountryActivity activity = this.activity;
        // The extras "country_id" and "currency" must match the keys MBankingActivity reads.
        activity.startActivity(new Intent(activity, MBankingActivity.class).putExtra("country_id", country.id).putExtra("currency", country.currency));
    }

    @Override
    public void h(m_2 error) {
        int flag = MfsCountryActivity.DEFAULT_FLAG;
        MfsCountryActivity activity = this.activity;
        String string = "Something went wrong";
        // Without a body, with a non-JSON body, or with no "message" key, the generic text stays.
        if (error.f != null && error.f.b != null) {
            try {
                final JSONObject jSONObject = new JSONObject(new String(error.f.b, "UTF-8"));
                if (jSONObject.has("message")) string = jSONObject.getString("message");
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The dialog is shown before its content and buttons are set.
        activity.responseMsg.show();
        activity.responseMsg.setContent("Error", string);
        activity.responseMsg.setupButtons();
        Log.e("@@@", string);
    }
}
