/*
 * Collects and submits a money transfer to one mobile bank. The bank id, name, logo and target
 * currency come from the intent, and the source currency comes from the signed-in user's currency
 * or a fallback. onCreate builds the store and currency URLs from native strings, then requests
 * currency data with a ProceedMBankingResponseListener in mode 0. It attaches watchers to the four
 * input fields and a ProceedClickListener to the submit button. convertAmount fills the received
 * amount from the rates map, and updateSubmitState enables submitting only when all four fields
 * have text. submitTransfer posts the form as JSON to the store URL using the queue created in
 * onCreate.
 */
package com.lanribex.topup.activities.mbanking;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.R;
import com.lanribex.topup.activities.DashboardActivity;
import com.lanribex.topup.adapters.CurrencyAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.CurrencyItem;
import com.lanribex.topup.utils.Base;

import handlers.ProceedClickListener;

import util.TextFieldUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.listeners.ActivityInsetsListener;
import app.ui.listeners.AmountTextWatcher;
import app.ui.listeners.AuthenticatedJsonRequest;
import app.ui.listeners.ProceedMBankingResponseListener;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class ProceedMBankingActivity extends AppCompatActivity {
    // Provides the native endpoint getters below.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Defaults to 0 when the m_bank_id extra is missing, and is sent as is in the transfer body.
     */
    public int bankId;

    public ImageView logoView;
    public TextView nameView;
    public EditText numberField, sendAmountField, receivedAmountField, notesField;
    public ResponseMsg responseMsg;
    public SharedPreferenceManager preferenceManager;
    public String storeUrl, currencyUrl;
    public Loading loading;
    public String fromCurrency, toCurrency;

    public ArrayList currencies;
    public CurrencyAdapter currencyAdapter;
    /**
     * Maps a base currency to rates for target currencies; convertAmount multiplies an amount in A
     * by rates[A][B] to get the amount in B.
     */
    public final HashMap<String, Map<String, Double>> rates = new HashMap<>();
    public final HashMap<String, CurrencyItem> reverseRates = new HashMap<>();
    /**
     * One watcher instance, in mode 0, is shared by all four input fields.
     */
    public final AmountTextWatcher textWatcher = new AmountTextWatcher(this, 0);
    public AppCompatButton submitButton;
    public RequestQueue requestQueue;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        wic.setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_proceed_m_banking);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        if (getIntent()!=null){

            bankId = getIntent().getIntExtra("m_bank_id",0);
            getIntent().getStringExtra("currency");

        }
        // Each native value holds three colon-separated parts of an endpoint.
        String[] parts_of_urls = storeMBank().split(":");
        // storeUrl and currencyUrl are each set only when their split yields exactly three parts;
        // otherwise they stay null.
        if (parts_of_urls.length==3) {

            storeUrl = Base.decode(parts_of_urls[0], parts_of_urls[1]) + parts_of_urls[2];
        }
        String[] parts_of_urls_currency = currency().split(":");
        if (parts_of_urls_currency.length==3) {

            currencyUrl = Base.decode(parts_of_urls_currency[0], parts_of_urls_currency[1]) + parts_of_urls_currency[2];
        }

        logoView = findViewById(R.id.logoImage);
        nameView = findViewById(R.id.nameText);
        numberField = findViewById(R.id.number);
        sendAmountField = findViewById(R.id.send_amount);
        receivedAmountField = findViewById(R.id.received_amount);
        notesField = findViewById(R.id.note);
        submitButton = findViewById(R.id.submit);

        preferenceManager = new SharedPreferenceManager(this);
        loading = new Loading(this);
        responseMsg = new ResponseMsg(this);

        Glide.with(this)
                .load(getIntent().getStringExtra("m_bank_logo"))
                .placeholder(R.drawable.ic_empty_state)
                .into(logoView);
        nameView.setText(getIntent().getStringExtra("m_bank_name"));

        findViewById(R.id.close_dialog).setOnClickListener(v -> finish());
        String user_currency = DashboardActivity.userCurrency;
        // Uses DashboardActivity.userCurrency and falls back to MainActivity.currency only when
        // that is null.
        fromCurrency = (user_currency == null) ? MainActivity.currency : user_currency;
        toCurrency = getIntent().getStringExtra("currency");
        currencies = new ArrayList();
        currencyAdapter = new CurrencyAdapter(this, 0, currencies);

        // For a target currency of "BDT" the hint reads "How much BDT will get?".
        receivedAmountField.setHint("How much "+toCurrency+" will get?");
        // The queue is created here and not in onResume, and submitTransfer reuses it, so onCreate
        // must run before any submit.
        requestQueue = Volley.newRequestQueue(this);
        Request<?> jsonArrayRequest = new AuthenticatedJsonRequest(
                this,
                currencyUrl,
                new ProceedMBankingResponseListener(this,0),
                new ActivityInsetsListener(2)

        );
        // 10000 ms per attempt, with Volley's default retry count and backoff multiplier.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonArrayRequest);


        // The send field gets its own mode 1 watcher in addition to the shared mode 0 watcher
        // below.
        sendAmountField.addTextChangedListener(new AmountTextWatcher(this, 1));
        // Runs once before any text changes, so the button starts disabled while the fields are
        // empty.
        updateSubmitState();

        numberField.addTextChangedListener(textWatcher);
        sendAmountField.addTextChangedListener(textWatcher);
        receivedAmountField.addTextChangedListener(textWatcher);
        notesField.addTextChangedListener(textWatcher);
        findViewById(R.id.close_dialog).setOnClickListener(v -> finish());
        submitButton.setOnClickListener(new ProceedClickListener(1, this));
    }

    /**
     * Static, so it reads bankId, fromCurrency, toCurrency, storeUrl and requestQueue from the
     * activity passed in. The amounts are sent as the strings given, not as numbers. Any
     * JSONException from put reaches the caller before a request is queued.
     */
    public static void submitTransfer(ProceedMBankingActivity activity,String num, String sAmount, String notes ,String aAmount) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("m_bank_id",activity.bankId);
        jsonObject.put("number",num);
        jsonObject.put("from_currency",activity.fromCurrency);
        jsonObject.put("to_currency",activity.toCurrency);
        jsonObject.put("send_amount",sAmount);
        jsonObject.put("received_amount",aAmount);
        jsonObject.put("notes",notes);

        // The same listener class receives the response in mode 1 and the error in mode 2, in the
        // same argument positions as the currency request. No retry policy is set, so Volley's
        // default timeout applies.
        AuthenticatedJsonRequest jsonObjectRequest = new AuthenticatedJsonRequest(
                activity,
                activity.storeUrl,
                jsonObject,
                new ProceedMBankingResponseListener(activity,1),
                new ProceedMBankingResponseListener(activity,2)

        );
        activity.requestQueue.add(jsonObjectRequest);

    }

    public final void convertAmount() {

        // An empty send field or an empty currencies list clears the received field instead of
        // converting.
        if (sendAmountField.getText().toString().isEmpty()|| currencies.isEmpty()){

            receivedAmountField.setText("");
            return;

        }
        try {

            double amount = Double.parseDouble(sendAmountField.getText().toString());
            // Equal currencies skip any lookup; an input of "5" shows as "5.00".
            if (fromCurrency.equals(toCurrency)) {
                receivedAmountField.setText(String.format(Locale.US, "%.2f", amount));
                return;

            }
            if (rates.containsKey(fromCurrency) && rates.get(fromCurrency).containsKey(toCurrency)) {

                double converted = amount * rates.get(fromCurrency).get(toCurrency);
                receivedAmountField.setText(String.format(Locale.US, "%.2f", converted));
                return;


            } else if (rates.containsKey(toCurrency) && rates.get(toCurrency).containsKey(fromCurrency)) {
                double converted = amount * (1 / rates.get(toCurrency).get(fromCurrency));
                receivedAmountField.setText(String.format(Locale.US, "%.2f", converted));
                return;
            } else if (rates.containsKey("USD")) {
                // Cross rate through USD when no direct rate is known.
                Map<String, Double> usdRates = rates.get("USD");
                // Both currencies must be quoted against USD. With EUR 0.9 and BDT 110, converting
                // 90 from EUR to BDT gives 90 × (110 / 0.9) = "11000.00".
                if (usdRates.containsKey(fromCurrency) && usdRates.containsKey(toCurrency)) {

                    double converted = amount * (usdRates.get(toCurrency) / usdRates.get(fromCurrency));
                    receivedAmountField.setText(String.format(Locale.US, "%.2f", converted));
                    return;

                }

            }

            // Reached when no direct, reverse or USD cross rate exists, so the field is left
            // blank.
            receivedAmountField.setText("");

        } catch (NumberFormatException e) {
            // Input that parseDouble rejects, such as "." or "1.2.3", clears the received field.
            receivedAmountField.setText("");
        }

    }

    public final void updateSubmitState() {
        String number = TextFieldUtil.getText(numberField);
        String send = TextFieldUtil.getText(sendAmountField);
        String received = TextFieldUtil.getText(receivedAmountField);
        String notes = TextFieldUtil.getText(notesField);

        // The notes field counts as required, along with the number and both amounts.
        boolean allValid = !number.isEmpty()
                && !send.isEmpty()
                && !received.isEmpty()
                && !notes.isEmpty();

        submitButton.setEnabled(allValid);
    }

    /**
     * Each native getter returns a colon-separated endpoint string that onCreate splits into three
     * parts.
     */
    private native String storeMBank();
    private native String currency();

    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            // Stops the dispatchers so a pending currency or transfer request is not sent after
            // the activity is destroyed.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
