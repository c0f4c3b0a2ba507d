/*
 * Serves MfsCountryActivity in two roles. A tapped country opens MBankingActivity for that
 * country, and a failed Volley request shows an error dialog with the server's message or a
 * fallback.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.mbanking.MBankingActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.mbanking.MfsCountryActivity;
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.models.Country;

import org.json.JSONObject;

public final class MfsCountryClickListener implements Response.ErrorListener, CountryAdapter.OnClickListeners {
    private final MfsCountryActivity activity;

    public MfsCountryClickListener(MfsCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Country country) {
        MfsCountryActivity activity = this.activity;
        // Passes the country's id and currency as extras under the keys country_id and currency.
        // This activity is not finished, so Back returns to it.
        activity.startActivity(new Intent(activity, MBankingActivity.class).putExtra("country_id", country.id).putExtra("currency", country.currency));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MfsCountryActivity activity = this.activity;
        String message = "Something went wrong";
        // Without a response body, such as after a timeout, the fallback text is kept. It is also
        // kept when the body is not JSON or has no message field.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                final JSONObject json = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                if (json.has("message")) message = json.getString("message");
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.responseMsg.show();
        activity.responseMsg.showMessage("Error", message);
        activity.responseMsg.bindCloseListener();
        Log.e("@@@", message);
    }
}
