/*
 * Converts an amount between two currencies and submits the resulting transfer. onCreate builds
 * `currencyUrl` and `sendUrl` from two native colon-separated strings, fills a provider spinner
 * from a fixed list, and starts a request to `currencyUrl`. That request reports back through
 * ResponseCallback cases 0 and 1. Listeners for the spinners, the amount field and the buttons all
 * receive this activity and work on its public fields. convertAmount reads `rates`, `fromCurrency`
 * and `toCurrency` to fill the converted field and the rate label. submitTransfer posts the user's
 * entry to `sendUrl`, with its reply handled by ResponseCallback cases 2 and 3.
 */
package com.lanribex.topup.activities.currency;

import app.callbacks.CaseListener;

import app.currency.ResponseCallback;
import app.currency.CurrencyClickListener;
import app.currency.CurrencyRequest;
import app.currency.ProviderSelectListener;
import app.currency.RateSelectListener;

import compat.LegacyInsetsController;
import compat.Api26InsetsController;
import compat.Api30InsetsController;
import androidx.core.view.ViewCompat;
import com.android.volley.DefaultRetryPolicy;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatButton;


import com.lanribex.topup.R;
import com.lanribex.topup.adapters.CurrencyAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import insets.InsetsController;

import com.android.volley.Request;

import app.topup.callbacks.InputTextWatcher;
import com.android.volley.toolbox.Volley;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public class CurrencyExchangeActivity extends AppCompatActivity {


    public String currencyUrl,sendUrl;

    /**
     * One raw list backs a single adapter that both currency spinners share. convertAmount treats
     * an empty list as "nothing loaded yet".
     */
    public ArrayList currencies;
    public CurrencyAdapter currencyAdapter;

    public Loading loading;
    public SharedPreferenceManager preferenceManager;
    public ResponseMsg responseMsg;
    public Spinner providerSpinner;
    public String selectedProvider;
    public EditText amountInput, convertedInput;
    public Spinner fromCurrencySpinner, toCurrencySpinner;
    public TextView rateLabel;
    public AppCompatButton submitButton;
    public EditText numberInput;
    public String fromCurrency, toCurrency;
    // Exchange rates keyed by source currency, then target currency
    public final HashMap<String, Map<String, Double>> rates = new HashMap<>();
    public final HashMap<String, Map<String, Double>> rateTable = new HashMap<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // pick the insets controller matching the platform version
        InsetsController insetsController;
        if (sdkInt >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else {
            insetsController = sdkInt >= 26
                    ? new Api26InsetsController(window, keyboardController)
                    : new LegacyInsetsController(window, keyboardController);
        }
        insetsController.setLightStatusBars(false);

        setContentView(R.layout.activity_currency_exchange);

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                new CaseListener(5)
        );

        // Split the same way as the second string below. Each URL stays null unless its string has
        // exactly three colon-separated parts.
        String[] parts = currency().split(":");
        if(parts.length == 3){
            currencyUrl = Base.decode(parts[0],parts[1])+parts[2];
        }

        String[] strings = send().split(":");
        if(strings.length == 3){
            sendUrl = Base.decode(strings[0],strings[1])+strings[2];
        }


        amountInput = findViewById(R.id.amount_input);
        convertedInput = findViewById(R.id.converted_input);
        rateLabel = findViewById(R.id.rate_label);
        fromCurrencySpinner = findViewById(R.id.from_currency_spinner);
        toCurrencySpinner = findViewById(R.id.to_currency_spinner);

        submitButton = findViewById(R.id.submit_button);
        numberInput = findViewById(R.id.number_input);
        providerSpinner = findViewById(R.id.providers_spinner);
        loading = new Loading(this);
        preferenceManager = new SharedPreferenceManager(this);
        responseMsg = new ResponseMsg(this);
        // The same array goes to the adapter and to ProviderSelectListener, so spinner positions
        // match array indexes.
        String[] providers = {"Bkash" , "Nagad","Roket","Upay"};
        ArrayAdapter<String> providerAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                providers
        );

        providerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        providerSpinner.setAdapter(providerAdapter);
        providerSpinner.setOnItemSelectedListener(
                new ProviderSelectListener(
                        this,
                        providers,
                        DEFAULT_INDEX
                )
        );


        currencies = new ArrayList<>();
        // Passes 0 as the adapter's resource argument and hands over the list object itself.
        currencyAdapter = new CurrencyAdapter(this,0,currencies);

        // Both spinners share one adapter, so whatever is added to `currencies` shows up in both.
        fromCurrencySpinner.setAdapter(currencyAdapter);
        toCurrencySpinner.setAdapter(currencyAdapter);

        // Sent once, in onCreate, to `currencyUrl`. If that URL was never built it is null here.
        Request<?> request = new CurrencyRequest(
                this,
                currencyUrl,
                new ResponseCallback(this,0),
                new ResponseCallback(this,1)
        );
        // The first attempt waits 10 seconds, then Volley's default retry count and backoff
        // multiplier apply.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);


        // Cases 0 and 1 tell the two listeners apart. Both get this activity.
        fromCurrencySpinner.setOnItemSelectedListener(new RateSelectListener(this,0));
        toCurrencySpinner.setOnItemSelectedListener(new RateSelectListener(this,1));

        // Typing in the amount field goes through InputTextWatcher case 1 with this activity.
        amountInput.addTextChangedListener(new InputTextWatcher(1,this));


        findViewById(R.id.cross_button).setOnClickListener(new CurrencyClickListener(this,0));

        // Cross button and submit button share one listener class, told apart by case 0 and case
        // 1.
        submitButton.setOnClickListener(new CurrencyClickListener(this,1));

    }


    /**
     * Checks for the same currency first, then a direct rate, a reverse rate and a cross rate
     * through USD, and stops at the first one that applies. When both a direct and a reverse entry
     * exist, the direct one wins. It needs `fromCurrency` and `toCurrency` to be set, because they
     * are compared and used as map keys without a null check.
     */
    public static void convertAmount(CurrencyExchangeActivity currencyActivity) {
        // validation checks: if no amount entered or no currencies loaded, reset display
        if (currencyActivity.amountInput.getText().toString().isEmpty() || currencyActivity.currencies.isEmpty()) {
            currencyActivity.convertedInput.setText("");
            currencyActivity.rateLabel.setText("Exchange Rate: -");
            return;
        }

        try {
            // Text such as "abc" or "." throws here and ends in the "Invalid amount" branch.
            // Java's double syntax, such as "1e3", is accepted.
            double amount = Double.parseDouble(currencyActivity.amountInput.getText().toString());

            // same-currency conversion → rate is 1:1
            if (currencyActivity.fromCurrency.equals(currencyActivity.toCurrency)) {
                // Written with Locale.US, so the decimal separator is a point on every device.
                currencyActivity.convertedInput.setText(String.format(Locale.US, "%.2f", amount));
                currencyActivity.rateLabel.setText("Exchange rate: 1 " + currencyActivity.fromCurrency + " = 1 " + currencyActivity.toCurrency);
                return;
            }

            // check for direct conversion rate
            HashMap<String, Map<String, Double>> rates = currencyActivity.rates;
            // Example: with rates[EUR][USD] = 1.10 and an amount of 100, the result shows
            // "110.00". The label gets the rate with four decimals.
            if (rates.containsKey(currencyActivity.fromCurrency) && rates.get(currencyActivity.fromCurrency).containsKey(currencyActivity.toCurrency)) {
                Double rate = rates.get(currencyActivity.fromCurrency).get(currencyActivity.toCurrency);
                double converted = amount * rate;
                currencyActivity.convertedInput.setText(String.format(Locale.US, "%.2f", converted));
                // This label format has no Locale, so its decimal separator follows the device
                // locale, unlike the converted field.
                currencyActivity.rateLabel.setText(String.format("Exchange rate: 1 %s = %.4f %s", currencyActivity.fromCurrency, rate, currencyActivity.toCurrency));
            }
            // check for reverse conversion rate
            else if (rates.containsKey(currencyActivity.toCurrency) && rates.get(currencyActivity.toCurrency).containsKey(currencyActivity.fromCurrency)) {
                Double reverseRate = rates.get(currencyActivity.toCurrency).get(currencyActivity.fromCurrency);
                // Example: only rates[USD][EUR] = 0.5 exists, and 10 EUR to USD gives 10 × (1 /
                // 0.5) = 20.00. A stored rate of 0 makes the division give Infinity.
                double converted = amount * (1 / reverseRate);
                currencyActivity.convertedInput.setText(String.format(Locale.US, "%.2f", converted));
                currencyActivity.rateLabel.setText(String.format("Exchange rate: 1 %s = %.4f %s", currencyActivity.fromCurrency, 1 / reverseRate, currencyActivity.toCurrency));
            }
            // cross rate through the USD base (if applicable)
            else if (rates.containsKey("USD")) {
                Map<String, Double> usdRates = rates.get("USD");

                if (usdRates.containsKey(currencyActivity.fromCurrency) && usdRates.containsKey(currencyActivity.toCurrency)) {
                    Double rateFrom = usdRates.get(currencyActivity.fromCurrency);
                    Double rateTo = usdRates.get(currencyActivity.toCurrency);
                    // Both rates are quoted per 1 USD, so dividing them gives from→to. Example:
                    // USD→EUR 0.9 and USD→GBP 0.8 give EUR→GBP 0.8 / 0.9 ≈ 0.8889, so 100 becomes
                    // 88.89.
                    double conversionRate = rateTo / rateFrom;
                    double converted = amount * conversionRate;

                    currencyActivity.convertedInput.setText(String.format(Locale.US, "%.2f", converted));
                    currencyActivity.rateLabel.setText(String.format("Exchange rate: 1 %s = %.4f %s", currencyActivity.fromCurrency, conversionRate, currencyActivity.toCurrency));
                } else {
                    // currency not found in USD rates
                    currencyActivity.convertedInput.setText("");
                    currencyActivity.rateLabel.setText("Exchange rate not available");
                }
            } else {
                // no usable exchange rates available
                currencyActivity.convertedInput.setText("");
                currencyActivity.rateLabel.setText("Exchange rate not available");
            }
        } catch (NumberFormatException e) {
            currencyActivity.convertedInput.setText("");
            currencyActivity.rateLabel.setText("Invalid amount");
        }
    }

    /**
     * Builds the request body from the arguments and the current `selectedProvider`. With
     * Android's JSONObject, putting a null value removes the key, so "selected" is left out while
     * no provider is set.
     */
    public final void submitTransfer(String number,String sendAmount,String convertedAmount,String fromCurrency,String toCurrency)
            throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("number",number);
        jsonObject.put("send_amount",sendAmount);
        jsonObject.put("selected",selectedProvider);
        jsonObject.put("converted_amount",convertedAmount);
        jsonObject.put("from_currency",fromCurrency);
        jsonObject.put("to_currency",toCurrency);

        // No retry policy is set here, so this request uses Volley's default timeout. It goes to
        // `sendUrl`, which may be null if that native string did not split into three parts.
        Volley.newRequestQueue(this)
                .add(
                        new CurrencyRequest(
                                this,
                                sendUrl,
                                jsonObject,
                                new ResponseCallback(this, 2),
                                new ResponseCallback(this,3)
                        )
                );

    }
    private native String currency();
    private native String send();
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Passed to ProviderSelectListener as its starting index, which is the first provider in the
     * array.
     */
    public static final int DEFAULT_INDEX = 0;

}
