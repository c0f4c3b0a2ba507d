/*
 * Shows exchange rates before sign-in. onCreate builds ratesUrl from the native rates() string,
 * sets up two spinners over one shared currency list, and posts a request whose
 * RatesResponseHandler fills ratesMap and the lists. Each spinner change calls showRate, which
 * looks the pair up through the static rate method and writes the result to rateLabel.
 */
package com.lanribex.topup.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui.listeners.ActivityInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.CurrencyAdapter;
import com.lanribex.topup.extras.AuthRequest;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.models.CurrencyItem;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Exchange rates, open before sign-in. The rates come from the server (RatesResponseHandler fills
 * the lists); picking two currencies shows the rate between them.
 */
public class RatesActivity extends AppCompatActivity {
    static {
        // Needed before onCreate calls the native rates().
        System.loadLibrary("native-lib");
    }

    public ResponseMsg messageDialog;
    /** base code to (code to rate), as the server lists them. */
    public final HashMap<String, HashMap<String, Double>> ratesMap = new HashMap<>();
    public final HashMap<String, CurrencyItem> currencyItems = new HashMap<>();
    /**
     * The adapter's backing list. showRate indexes it by spinner position, so the list and the
     * spinners must stay in the same order.
     */
    public final ArrayList<CurrencyItem> currencyList = new ArrayList<>();
    public CurrencyAdapter currencyAdapter;
    public Spinner fromSpinner, toSpinner;
    public TextView rateLabel;
    public String ratesUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_rates);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(27));

        // As in the splash screen, exactly three colon-separated parts are needed; otherwise
        // ratesUrl stays null.
        String[] parts = rates().split(":");
        if (parts.length == 3) {
            ratesUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        messageDialog = new ResponseMsg(this);
        fromSpinner = findViewById(R.id.from_currency_spinner);
        toSpinner = findViewById(R.id.to_currency_spinner);
        rateLabel = findViewById(R.id.rate_label);
        currencyAdapter = new CurrencyAdapter(this, R.layout.currency_spinner_item, currencyList);
        fromSpinner.setAdapter(currencyAdapter);
        // Both spinners share one adapter, so the same position means the same currency in each.
        toSpinner.setAdapter(currencyAdapter);
        // One listener serves both spinners, since a change in either needs the label redrawn.
        AdapterView.OnItemSelectedListener showRate = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showRate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        fromSpinner.setOnItemSelectedListener(showRate);
        toSpinner.setOnItemSelectedListener(showRate);
        findViewById(R.id.back).setOnClickListener(new FinishClickListener(this, 1));

        RatesResponseHandler handler = new RatesResponseHandler(this);
        // Sent with a null body. The handler serves as both the success and the error listener.
        Volley.newRequestQueue(this).add(new AuthRequest(this, 0, ratesUrl, null, handler, handler));
    }

    /** Shows "1 FROM = rate TO" for the two chosen currencies. */
    public final void showRate() {
        int from = fromSpinner.getSelectedItemPosition();
        int to = toSpinner.getSelectedItemPosition();
        // A position of -1 (nothing selected), or one at or past the list's size as before the
        // rates arrive, blanks the label instead of throwing.
        if (from < 0 || to < 0 || from >= currencyList.size() || to >= currencyList.size()) {
            rateLabel.setText("");
            return;
        }
        String fromCode = currencyList.get(from).code;
        String toCode = currencyList.get(to).code;
        Double rate = rate(ratesMap, fromCode, toCode);
        // String.format uses the default locale, so the decimal separator follows the device. A
        // rate of 0.00912 prints as 0.0091.
        rateLabel.setText(rate == null
                ? "No rate from " + fromCode + " to " + toCode
                : String.format("1 %s = %.4f %s", fromCode, rate, toCode));
    }

    /**
     * The rate from one currency to another: 1 for the same code, else the listed rate, else the
     * inverse of the opposite rate, else through USD; null when none of these is listed.
     */
    public static Double rate(Map<String, ? extends Map<String, Double>> rates, String from, String to) {
        if (from.equals(to)) {
            return 1.0;
        }
        // The checks run in this order. With {"USD":{"EUR":0.9,"BDT":110}}, USD to EUR is 0.9
        // directly, EUR to USD is 1/0.9 = 1.1111 by inversion, and EUR to BDT is 110/0.9 = 122.22
        // through USD.
        if (rates.containsKey(from) && rates.get(from).containsKey(to)) {
            return rates.get(from).get(to);
        }
        if (rates.containsKey(to) && rates.get(to).containsKey(from)) {
            return 1.0 / rates.get(to).get(from);
        }
        Map<String, Double> usd = rates.get("USD");
        // Going through USD needs both codes listed under USD. A missing one falls through to
        // null, which showRate shows as no rate.
        if (usd != null && usd.containsKey(from) && usd.containsKey(to)) {
            return usd.get(to) / usd.get(from);
        }
        return null;
    }

    private native String rates();
}
