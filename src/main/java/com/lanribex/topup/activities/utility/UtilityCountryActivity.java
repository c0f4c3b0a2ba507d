/*
 * Lists the countries whose bills can be paid and returns the tapped one to the caller. onCreate
 * builds countriesUrl from the native utilityCountry() value and sets up the shared list screen
 * with a CountryAdapter over countries. onResume fetches the list every time the screen comes to
 * the front. A tap puts country_id, country_name, currency and items in the result, the same extra
 * names UtilityBillActivity reads, and closes the screen.
 */
package com.lanribex.topup.activities.utility;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.callbacks.ClickHandler;
import app.ui.listeners.ActivityInsetsListener;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ListScreenActivity;
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.models.Country;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import M3.FcmPayloadHandler;

/**
 * The countries whose utility bills can be paid (FcmPayloadHandler kind 5 fills them, each with its
 * utilities as items). The bill form opens it; the chosen country goes back to the form.
 */
public class UtilityCountryActivity extends ListScreenActivity {
    /** ActivityHeadersRequest's kind for this screen. */
    public static final int REQUEST_KIND = 19;

    public final ArrayList<Country> countries = new ArrayList<>();
    public CountryAdapter countryAdapter;
    public String countriesUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(13));

        // Three colon-separated parts are required; with any other count countriesUrl stays null.
        String[] parts = utilityCountry().split(":");
        if (parts.length == 3) {
            countriesUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        countryAdapter = new CountryAdapter(this, countries, country -> {
            // setResult must come before finish so that the caller's onActivityResult gets
            // RESULT_OK with these extras.
            setResult(RESULT_OK, new Intent()
                    .putExtra("country_id", country.id)
                    .putExtra("country_name", country.country)
                    .putExtra("currency", country.currency)
                    .putExtra("items", country.items));
            finish();
        });
        setUpList("Choose a country", countryAdapter, new ClickHandler(14, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadList(countriesUrl, new FcmPayloadHandler(5, this), REQUEST_KIND);
    }

    private native String utilityCountry();
}
