package com.lanribex.topup.activities.utility;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickHandler;
import app.topup.callbacks.ActivityHeadersRequest;
import app.ui.listeners.ActivityInsetsListener;

import base.ActivityContext;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.Country;
import com.lanribex.topup.utils.Base;
import com.lanribex.topup.utils.ErrorMessage;

import java.util.ArrayList;

import M3.FcmPayloadHandler;

/**
 * The countries whose utility bills can be paid (FcmPayloadHandler kind 5 fills them, each with its
 * utilities as items). The bill form opens it; the chosen country goes back to the form.
 */
public class UtilityCountryActivity extends ActivityContext {
    static {
        System.loadLibrary("native-lib");
    }

    public static final int DEFAULT_FLAG = 0;
    public static int initialValue;
    /** ActivityHeadersRequest's kind for this screen. */
    public static final int REQUEST_KIND = 19;

    public final ArrayList<Country> countries = new ArrayList<>();
    public CountryAdapter countryAdapter;
    public RecyclerView recyclerView;
    public SharedPreferenceManager prefManager;
    public ResponseMsg responseMsg;
    public String countriesUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(13));

        String[] parts = utilityCountry().split(":");
        if (parts.length == 3) {
            countriesUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        prefManager = new SharedPreferenceManager(this);
        responseMsg = new ResponseMsg(this);

        ((TextView) findViewById(R.id.title_text)).setText("Choose a country");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        countryAdapter = new CountryAdapter(this, countries, country -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra("country_id", country.id)
                    .putExtra("country_name", country.country)
                    .putExtra("currency", country.currency)
                    .putExtra("items", country.items));
            finish();
        });
        recyclerView.setAdapter(countryAdapter);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(14, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHeadersRequest request = new ActivityHeadersRequest(this, countriesUrl, new FcmPayloadHandler(5, this),
                error -> {
                    responseMsg.show();
                    responseMsg.showMessage("Error", ErrorMessage.of(error));
                    responseMsg.bindCloseListener();
                }, REQUEST_KIND);
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    private native String utilityCountry();
}
