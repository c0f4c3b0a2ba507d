/*
 * Screen that collects a sender number, a send amount, a converted receive amount and a
 * transaction ID, and sends them as one JSON object to a deposit endpoint. In onCreate it resolves
 * a deposit URL and a currency URL from native strings, binds the views and queues a request to
 * the currency URL. It also attaches listeners that keep the submit button and the converted
 * amount in step with the inputs. The fields rates, currencies and fromCurrency are shared state:
 * updateConvertedAmount reads them on each call, and submitMoneyRequest sends fromCurrency and
 * toCurrency with the entered values.
 */
package com.lanribex.topup.activities.addmoney;

import util.TextFieldUtil;

import app.callbacks.AmountTextWatcher;
import app.callbacks.CaseListener;
import app.callbacks.ItemSelectionListener;
import app.callbacks.MfsAddMoneyClickListener;
import app.callbacks.MfsAddMoneyResponseHandler;
import app.callbacks.MfsRequest;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;
import com.android.volley.DefaultRetryPolicy;
import androidx.core.view.ViewCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatButton;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.R;
import com.lanribex.topup.activities.DashboardActivity;
import com.lanribex.topup.adapters.CurrencyAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.CurrencyItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import insets.InsetsController;

import com.android.volley.RequestQueue;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

public class MfsAddMoneyActivity extends AppCompatActivity {

    /**
     * Null until onCreate resolves it, and stays null if the native string does not split into
     * exactly three parts.
     */
    public String depositUrl;
    public String currencyUrl;
    public ImageView logoView;
    public TextView titleView, nameView;
    public int itemId;
    public EditText senderInput, amountInput, convertedAmountInput, trxIdInput;

    public AppCompatButton submitButton;

    public SharedPreferenceManager preferenceManager;
    public Loading loadingDialog;
    public ResponseMsg responseMessage;

    /**
     * Backs the currency spinner. updateConvertedAmount treats an empty list as having no currency
     * data yet and clears its output.
     */
    public ArrayList currencies;

    public Spinner currencySpinner;
    public CurrencyAdapter currencyAdapter;

    /**
     * Source currency for both the conversion and the submitted payload. It starts as BDT, is not
     * final, and is read afresh each time it is used.
     */
    public String fromCurrency = "BDT";
    /**
     * Evaluated once, when the activity object is constructed: DashboardActivity.userCurrency if
     * it is non-null, otherwise MainActivity.currency. Later changes to either static are not seen
     * by this instance.
     */
    public final String toCurrency = DashboardActivity.userCurrency != null ? DashboardActivity.userCurrency : MainActivity.currency;



    /**
     * rates.get(A).get(B) is used as the multiplier that turns an amount in A into B. For example,
     * a BDT to USD entry of 0.0082 turns 100 into 0.82.
     */
    public final HashMap<String, Map<String, Double>> rates = new HashMap<>();
    public final HashMap<String, CurrencyItem> reverseRates = new HashMap<>();


    private native String deposit();

    private native String currency();

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Built with this during field initialization, before onCreate runs, so every view field is
     * still null at construction time. The same instance is attached to all four inputs.
     */
    public final AmountTextWatcher textWatcher = new AmountTextWatcher(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        // pick the insets controller matching the platform level
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController insetsController;
        // On API 30 and above the controller wraps the window's own insets controller and also
        // needs the Window assigned afterwards. Lower levels take the Window directly, with a
        // separate class below API 26.
        if (sdkInt >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else {
            insetsController = sdkInt >= 26 ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
        }
        // Called on whichever controller was chosen, so the same status bar request is made at
        // every API level.
        insetsController.setLightStatusBars(false);

        setContentView(R.layout.activity_mfs_add_money);

        View mainView = findViewById(R.id.main);
        // Passing null removes any insets listener from the root view, so it gets default inset
        // handling.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, null);

        // the native strings hold three ':'-separated parts
        String s = deposit();
        // split drops trailing empty strings, so a value such as a:b: gives two parts. Only an
        // exact three-part split sets the URL.
        String[] parts = s.split(":");
        if (parts.length == 3) {
            String part1 = parts[0];
            String part2 = parts[1];
            String part3 = parts[2];
            // The first two parts go to Base.decode, and the third is appended unchanged to form
            // the endpoint.
            String modifiedString = com.lanribex.topup.utils.Base.decode(part1,part2) + part3;
            depositUrl = modifiedString;
        }

        // Resolved the same way as the deposit URL. currencyUrl stays null unless the split gives
        // exactly three parts.
        String s2 = currency();
        String[] parts2 = s2.split(":");
        if (parts2.length == 3) {
            String part = parts2[0];
            String part2 = parts2[1];
            String part3 = parts2[2];
            String modifiedString = com.lanribex.topup.utils.Base.decode(part,part2) + part3;
            currencyUrl = modifiedString;
        }

        titleView = findViewById(R.id.title_text);
        logoView = findViewById(R.id.logo_img);
        senderInput = findViewById(R.id.sender_number);
        nameView = findViewById(R.id.name_text);
        trxIdInput = findViewById(R.id.trx_id);
        submitButton = findViewById(R.id.submit_btn);
        amountInput = findViewById(R.id.add_amount);
        convertedAmountInput = findViewById(R.id.await_receive_amount);
        currencySpinner = findViewById(R.id.currency_spinner);

        // Defaults to 0 when the launching Intent has no id extra. It is sent as the id field on
        // submit.
        itemId = getIntent().getIntExtra("id", 0);
        preferenceManager = new SharedPreferenceManager(this);
        loadingDialog = new Loading(this);
        responseMessage = new ResponseMsg(this);

        titleView.setText("MFS Add Money");
        nameView.setText(getIntent().getStringExtra("name"));
        Glide.with(this).load(getIntent().getStringExtra("logo")).placeholder(R.drawable.ic_placeholder).into(logoView);

        currencies = new ArrayList();
        currencyAdapter = new CurrencyAdapter(this, 0, currencies);
        currencySpinner.setAdapter(currencyAdapter);

        // The hint names the target currency that was fixed when the object was built.
        convertedAmountInput.setHint("How much "+toCurrency+" will you get?");

        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // Volley delivers responses on the main thread, which onCreate is still running on, so the
        // listeners attached below are in place before any response can arrive.
        Request<?> stringRequest = new MfsRequest(this, currencyUrl,
                new MfsAddMoneyResponseHandler(this, 0),
                new CaseListener(2));

        // Sets a 10-second initial timeout instead of Volley's default, keeping the default retry
        // count and backoff multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(retryPolicy);

        requestQueue.add(stringRequest);

        currencySpinner.setOnItemSelectedListener(new ItemSelectionListener(1, this));

        // amountInput ends up with two watchers: this one and the shared textWatcher attached
        // below.
        amountInput.addTextChangedListener(new AmountTextWatcher(this, 1));

        // Runs once before any watcher is attached, so the button starts in the state that matches
        // the initial field contents.
        validateForm();
        senderInput.addTextChangedListener(textWatcher);
        amountInput.addTextChangedListener(textWatcher);
        convertedAmountInput.addTextChangedListener(textWatcher);
        trxIdInput.addTextChangedListener(textWatcher);

        findViewById(R.id.back).setOnClickListener(new MfsAddMoneyClickListener(this,  0));

        submitButton.setOnClickListener(new MfsAddMoneyClickListener(this,  1));
    }

    /**
     * Enables submit only when all four fields are non-empty. It checks only that text is present,
     * not that the amounts parse as numbers.
     */
    public final void validateForm () {
        String senderNumber = TextFieldUtil.getText(senderInput);
        String sendAmount = TextFieldUtil.getText(amountInput);
        String receiveAmount = TextFieldUtil.getText(convertedAmountInput);
        String trxId = TextFieldUtil.getText(trxIdInput);

        boolean isValid =
                !senderNumber.isEmpty() &&
                        !sendAmount.isEmpty() &&
                        !receiveAmount.isEmpty() &&
                        !trxId.isEmpty();

        submitButton.setEnabled(isValid);
    }

    /**
     * Static, with the activity passed in explicitly. It reads the amount text, both currencies
     * and the rate table, and writes either a two-decimal figure or empty text into
     * convertedAmountInput.
     */
    public static void updateConvertedAmount(MfsAddMoneyActivity mfsAddMoneyActivity) {

        String toCurrency = mfsAddMoneyActivity.toCurrency;
        // An empty amount, or no currency data yet, clears the output instead of converting.
        if (mfsAddMoneyActivity.amountInput.getText().toString().isEmpty() || mfsAddMoneyActivity.currencies.isEmpty()) {
            mfsAddMoneyActivity.convertedAmountInput.setText("");
            return;
        }

        try {
            // Text that is not a number, such as a lone dot, throws NumberFormatException. The
            // catch below turns that into an empty result.
            double amount = Double.parseDouble(mfsAddMoneyActivity.amountInput.getText().toString());


            // When both currencies are the same the table is skipped, so 100 is shown as 100.00.
            if (mfsAddMoneyActivity.fromCurrency.equals(toCurrency)) {
                // Written with Locale.US, so the decimal separator is a point on every device.
                mfsAddMoneyActivity.convertedAmountInput.setText(String.format(Locale.US, "%.2f", amount));
                return;
            }

            // A direct entry is used first. With BDT to USD at 0.0082, 100 BDT gives 0.82.
            if (mfsAddMoneyActivity.rates.containsKey(mfsAddMoneyActivity.fromCurrency) &&
                    mfsAddMoneyActivity.rates.get(mfsAddMoneyActivity.fromCurrency).containsKey(toCurrency)) {
                double rate = mfsAddMoneyActivity.rates.get(mfsAddMoneyActivity.fromCurrency).get(toCurrency);
                mfsAddMoneyActivity.convertedAmountInput.setText(String.format(Locale.US, "%.2f", amount * rate));
            }

            else if (mfsAddMoneyActivity.rates.containsKey(toCurrency) &&
                    mfsAddMoneyActivity.rates.get(toCurrency).containsKey(mfsAddMoneyActivity.fromCurrency)) {
                // Only the opposite pair exists here, so the code divides by its rate. With USD to
                // BDT at 120, converting 100 BDT to USD gives 1/120*100 = 0.83.
                double rate = mfsAddMoneyActivity.rates.get(toCurrency).get(mfsAddMoneyActivity.fromCurrency);
                mfsAddMoneyActivity.convertedAmountInput.setText(String.format(Locale.US, "%.2f", 1.0 / rate * amount));
            }

            // convert through USD when no direct rate exists
            else if (mfsAddMoneyActivity.rates.containsKey("USD") &&
                    mfsAddMoneyActivity.rates.get("USD").containsKey(mfsAddMoneyActivity.fromCurrency) &&
                    mfsAddMoneyActivity.rates.get("USD").containsKey(toCurrency)) {

                // Both legs come from the USD row. With USD to BDT at 120 and USD to EUR at 0.9,
                // 100 BDT becomes 100*(0.9/120) = 0.75 EUR.
                double usdToFrom = mfsAddMoneyActivity.rates.get("USD").get(mfsAddMoneyActivity.fromCurrency);
                double usdToTo = mfsAddMoneyActivity.rates.get("USD").get(toCurrency);
                double result = amount * (usdToTo / usdToFrom);
                mfsAddMoneyActivity.convertedAmountInput.setText(String.format(Locale.US, "%.2f", result));
            }
            else {
                // No path links the two currencies, so the output is cleared rather than keeping
                // an earlier figure.
                mfsAddMoneyActivity.convertedAmountInput.setText("");
            }
        } catch (NumberFormatException e) {
            mfsAddMoneyActivity.convertedAmountInput.setText("");
        }
    }

    /**
     * Builds the JSON body from the passed values plus itemId and both currencies. Amounts go as
     * the strings passed in, not parsed numbers, while id goes as an int.
     */
    public final void submitMoneyRequest (String senderNumber, String receiveAmount, String trxId, String sendAmount) throws JSONException {
        JSONObject postData= new JSONObject();

        postData.put("id", itemId);
        postData.put("senderNumber", senderNumber);
        postData.put("from_currency", fromCurrency);
        postData.put("to_currency", toCurrency);
        postData.put("send_amount", sendAmount);
        postData.put("received_amount", receiveAmount);
        postData.put("trxID", trxId);


        // Creates a new queue for each submission. No retry policy is set here, so Volley's
        // default timeout applies, unlike the currency fetch.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        Request<?> jsonObjectRequest = new MfsRequest(this, depositUrl, postData,
                new MfsAddMoneyResponseHandler(this, 1),
                new MfsAddMoneyResponseHandler(this, 2));

        requestQueue.add(jsonObjectRequest);
    }
}
