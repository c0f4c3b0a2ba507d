/*
 * Drives the bank-deposit form. It reads the bank's details from Intent extras, builds two request
 * keys from strings returned by native methods, shows the account details, and fetches currency
 * data through Volley. As the user types, updateConvertedAmount fills the received amount from
 * exchangeRates, and updateSubmitState enables Send only once every field and a screenshot are
 * present. A picked image is shown by name and handed to ImageCompressTask, and submitDeposit
 * posts the form as JSON using depositKey.
 */
package com.lanribex.topup.activities.addmoney;

import util.TextFieldUtil;

import app.callbacks.BankAddMoneyClickListener;
import app.callbacks.BankAddMoneyRequest;
import app.callbacks.BankAddMoneyTextWatcher;
import app.callbacks.BankResponseListener;
import app.callbacks.CaseListener;
import app.callbacks.DispatchRunnable;
import app.callbacks.ImageCompressTask;
import app.callbacks.ItemSelectionListener;

import compat.LegacyInsetsController;
import compat.Api26InsetsController;
import compat.Api30InsetsController;
import androidx.core.view.ViewCompat;
import com.android.volley.DefaultRetryPolicy;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lanribex.topup.utils.Base;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import insets.InsetsController;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;

public class BankAddMoneyActivity extends AppCompatActivity {

    public EditText etName, etNumber,  etAmount, etConvertedAmount;
    public Spinner currencySpinner;
    /**
     * Starting source currency, used both in conversions and in the deposit payload; the field is
     * not final, so it can be reassigned.
     */
    public String fromCurrency = "BDT";
    /**
     * Fixed when the activity is constructed: DashboardActivity.selectedCurrency if it is not
     * null, otherwise MainActivity.currency. Later changes to those static fields do not reach
     * this instance.
     */
    public final String toCurrency = DashboardActivity.selectedCurrency == null
            ? MainActivity.currency
            : DashboardActivity.selectedCurrency;

    public SharedPreferenceManager pref;
    public Loading loading;
    public ResponseMsg errorDialog;

    public  String depositKey, currencyKey;

    /**
     * Null until an image result sets it; updateSubmitState keeps Send disabled while it is null,
     * and its value goes into the payload as "screenshot".
     */
    public String screenshot;
    public TextView fileName, tvAcNumber, tvBankName, tvName, tvIbn;
    public AppCompatButton btnSend;

    public ImageView ivLogo;
    public  int id;
    public  String bankName, logo, accNumber, accName, ibnNo;

    /**
     * The same list instance is given to CurrencyAdapter, and while it is empty
     * updateConvertedAmount leaves the converted field blank.
     */
    public ArrayList currencies;
    public CurrencyAdapter currencyAdapter;

    /**
     * Maps a base currency to its own map of target currency to rate, read by
     * updateConvertedAmount.
     */
    public final HashMap<String, Map<String, Double>> exchangeRates = new HashMap<>();
    public final HashMap<String, CurrencyItem> rateCache = new HashMap<>();

    /**
     * One watcher instance is shared by the four form fields registered below.
     */
    public final BankAddMoneyTextWatcher textWatcher = new BankAddMoneyTextWatcher(this, 0);
    
    static {
        // The library is loaded when the class initialises, before either native method can be
        // called; if it is missing, loading fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
    private native String bankDeposit();
    private native String currency();

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        EdgeToEdge.enable(this);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        InsetsController insetsController;
        int version = Build.VERSION.SDK_INT;
        if (version >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            api30Controller.window = window;
            insetsController = api30Controller;
        } else {
            insetsController =  (version >= 26) ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
        }
        insetsController.setLightStatusBars(false);

        setContentView(R.layout.activity_bank_add_money);

        View root = findViewById(R.id.main);
        // Passing null clears any insets listener on the root, so no listener applies system-bar
        // padding to it.
        ViewCompat.setOnApplyWindowInsetsListener(root, null);

        // id falls back to 0 when the extra is absent, and the string extras are null when absent.
        id = getIntent().getIntExtra("id", 0);
        bankName = getIntent().getStringExtra("name");
        logo = getIntent().getStringExtra("logo");
        accNumber = getIntent().getStringExtra("ac_number");
        accName = getIntent().getStringExtra("ac_holder");
        ibnNo = getIntent().getStringExtra("ibn_no");


        String[] parts = bankDeposit().split(":");
        // A key is built only when the native string splits into exactly three colon-separated
        // parts; otherwise the key stays null and is passed to the request as null.
        if (parts.length == 3) {
            depositKey = Base.decode(parts[0], parts[1]) + parts[2];
        }


        String[] parts2 = currency().split(":");
        if (parts2.length == 3) {
            currencyKey = Base.decode(parts2[0], parts2[1]) + parts2[2];
        }


        etName = findViewById(R.id.etName);
        etNumber = findViewById(R.id.etNumber);
        fileName = findViewById(R.id.fileName);
        ivLogo = findViewById(R.id.ivLogo);
        tvBankName = findViewById(R.id.tvBankName);
        tvName = findViewById(R.id.tvName);
        btnSend = findViewById(R.id.btnSend);
        tvAcNumber = findViewById(R.id.tvAcNumber);
        tvIbn = findViewById(R.id.tvIbn);
        etAmount = findViewById(R.id.etAmount);
        etConvertedAmount = findViewById(R.id.etConvertedAmount);
        currencySpinner = findViewById(R.id.currencySpinner);

        pref = new SharedPreferenceManager(this);
        loading = new Loading(this);
        errorDialog = new ResponseMsg(this);

        tvBankName.setText(bankName);
        Glide.with(this).load(logo).into(ivLogo);

        tvAcNumber.setText("Account Number: " + accNumber);
        tvName.setText("Holder Name: " + accName);
        tvIbn.setText("IBN No: " + ibnNo);


        /* ---------------- Currency Spinner ---------------- */
        currencies = new ArrayList<>();
        currencyAdapter = new CurrencyAdapter(this, 0, currencies);

        currencySpinner.setAdapter(currencyAdapter);

        etConvertedAmount.setHint("How much " + toCurrency + " will you get?");

        // A new request queue is created on each call, here and in submitDeposit.
        RequestQueue r = Volley.newRequestQueue(this);
        Request<?> request = new BankAddMoneyRequest(
                this,
                currencyKey,
                new BankResponseListener(this, 0),
                new CaseListener(1)
        );

        // The timeout is 10000 ms, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        r.add(request);

        currencySpinner.setOnItemSelectedListener(new ItemSelectionListener(0, this));


        // etAmount gets this kind-1 watcher in addition to the shared watcher added below, so an
        // edit there reaches both.
        etAmount.addTextChangedListener(new BankAddMoneyTextWatcher(this, 1));
        // Run once so Send starts disabled; screenshot is still null at this point, so the result
        // is always false.
        updateSubmitState();

        etName.addTextChangedListener(textWatcher);
        etAmount.addTextChangedListener(textWatcher);
        etConvertedAmount.addTextChangedListener(textWatcher);
        etNumber.addTextChangedListener(textWatcher);


        View ivBack = findViewById(R.id.ivBack);
        // The second constructor argument, 0 to 5, tells one listener class which view's click it
        // is handling.
        ivBack.setOnClickListener(new BankAddMoneyClickListener(this, 0));

        tvAcNumber.setOnClickListener(new BankAddMoneyClickListener(this, 1));
        tvName.setOnClickListener(new BankAddMoneyClickListener(this, 2));
        tvIbn.setOnClickListener(new BankAddMoneyClickListener(this, 3));

        fileName.setOnClickListener(new BankAddMoneyClickListener(this, 4));
        btnSend.setOnClickListener(new BankAddMoneyClickListener(this, 5));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with data for request code 102 is handled; any other result is ignored
        // without a message.
        if (resultCode == RESULT_OK && data != null && requestCode == 102) {

            Uri uri = data.getData();

            if (uri != null) {
                try {
                    // getBitmap throws IOException when the URI cannot be opened or decoded, which
                    // leads to the "Image load failed" toast.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    Bitmap[] bitmaps = { bitmap };

                    String displayName = getFileName(uri);

                    fileName.setText(displayName);

                    // The bitmap is wrapped in a one-element array because that is the argument
                    // type execute takes here.
                    new ImageCompressTask(this).execute(bitmaps);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image load failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Tries three lookups in order: a direct from→target rate, then the inverse of a target→from
     * rate, then a cross rate through USD; if none is found the field is cleared. For 100 BDT to
     * EUR with USD rates BDT 122 and EUR 0.92, the cross rate gives 100 × 0.92 / 122 ≈ 0.754,
     * shown as "0.75".
     */
    public static void updateConvertedAmount(BankAddMoneyActivity a) {
        String target = a.toCurrency;

        // A blank amount, or no currencies loaded yet, clears the output instead of converting.
        if (a.etAmount.getText().toString().isEmpty() || a.currencies.isEmpty()) {
            a.etConvertedAmount.setText("");
            return;
        }

        try {
            double sendAmount = Double.parseDouble(a.etAmount.getText().toString());

            // The same currency only reformats the amount, so "5" becomes "5.00".
            if (a.fromCurrency.equals(target)) {
                a.etConvertedAmount.setText(String.format(Locale.US, "%.2f", sendAmount));
                return;
            }

            HashMap<String, Map<String, Double>> rates = a.exchangeRates;

            if (rates.containsKey(a.fromCurrency) &&
                    rates.get(a.fromCurrency).containsKey(target)) {

                double rate = rates.get(a.fromCurrency).get(target);
                double converted = sendAmount * rate;
                a.etConvertedAmount.setText(String.format(Locale.US, "%.2f", converted));
                return;
            }

            if (rates.containsKey(target) &&
                    rates.get(target).containsKey(a.fromCurrency)) {

                double inverseRate = rates.get(target).get(a.fromCurrency);
                // The stored rate is for the opposite direction, so its reciprocal is used; with
                // rates[USD][BDT] = 122, 100 BDT becomes 100 / 122 ≈ 0.82.
                double converted = sendAmount * (1.0 / inverseRate);
                a.etConvertedAmount.setText(String.format(Locale.US, "%.2f", converted));
                return;
            }

            if (rates.containsKey("USD")) {
                Map<String, Double> usdRates = rates.get("USD");
                if (usdRates.containsKey(a.fromCurrency) &&
                        usdRates.containsKey(target)) {

                    double fromRate = usdRates.get(a.fromCurrency);
                    double toRate = usdRates.get(target);
                    double converted = sendAmount * (toRate / fromRate);
                    a.etConvertedAmount.setText(String.format(Locale.US, "%.2f", converted));
                    return;
                }
            }

            a.etConvertedAmount.setText("");

        } catch (NumberFormatException e) {
            a.etConvertedAmount.setText("");
        }
    }

    public final void updateSubmitState() {
        String name = TextFieldUtil.getText(etName);
        String number = TextFieldUtil.getText(etNumber);
        String etAmount = TextFieldUtil.getText(this.etAmount);
        String etConvertedAmount = TextFieldUtil.getText(this.etConvertedAmount);
        boolean screenShot = screenshot != null;

        // All four text fields must be non-empty and a screenshot must be set; a single missing
        // value keeps Send disabled.
        boolean enabled = !name.isEmpty() && !etAmount.isEmpty() && !etConvertedAmount.isEmpty() && !number.isEmpty() && screenShot;

        btnSend.setEnabled(enabled);
    }

    public final String getFileName(Uri uri) {

        String result = null;

        if (Objects.equals(uri.getScheme(), "content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    result = cursor.getString(index);
                }
            } finally {
                // The cursor is closed in finally, even when reading the column throws.
                if (cursor != null) cursor.close();
            }
        }

        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result != null ? result : "Unknown";
    }

    /**
     * A JSONException thrown by put propagates to the caller. The request is sent with depositKey,
     * and the two BankResponseListener kinds 1 and 2 receive the success and error outcomes.
     */
    public final void submitDeposit(String name, String converted, String number, String amount) throws JSONException {

        JSONObject param = new JSONObject();
        param.put("id", id);
        param.put("accNumber", number);
        param.put("from_currency", fromCurrency);
        param.put("to_currency", toCurrency);
        param.put("send_amount", amount);
        param.put("received_amount", converted);
        param.put("accName", name);
        param.put("screenshot", screenshot);

        RequestQueue r = Volley.newRequestQueue(this);
        r.add(new BankAddMoneyRequest(
                this,
                depositKey,
                param,
                new BankResponseListener(this, 1),
                new BankResponseListener(this, 2)
        ));

    }

    public final void showSuccessBottomSheet1(String message) {
        // Posting to the main looper lets this be called from a background thread while the work
        // of DispatchRunnable still runs on the UI thread.
        new Handler(getMainLooper()).post(new DispatchRunnable(0, this, message));
    }

}
