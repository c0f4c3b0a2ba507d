/*
 * Reads the chosen bank from the intent, builds its three endpoints, and then fires two GET-style
 * requests: one fills the beneficiary spinner and one fills a nested rate table. Every amount edit
 * and the rates answer call showConverted, which reads the typed amount, looks up a rate from the
 * user's currency to the bank's, and shows the result. The spinner listener fills beneficiaryId
 * and the account fields and may show warningView. submitTransfer refuses while that warning
 * shows, then posts the transfer with the converted amount when one is known. All failures go
 * through showError.
 */
package com.lanribex.topup.activities.fund_transfer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.callbacks.CaseListener;
import app.callbacks.ItemSelectionListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.R;
import com.lanribex.topup.activities.RatesActivity;
import com.lanribex.topup.adapters.BeneficiarySpinnerAdapter;
import com.lanribex.topup.extras.AuthRequest;
import com.lanribex.topup.extras.FormReply;
import com.lanribex.topup.extras.Helper;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.models.Beneficiary;
import com.lanribex.topup.utils.Base;
import com.lanribex.topup.utils.ErrorMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends money to a saved beneficiary at the bank picked on the previous screen (extras
 * from_bank_id, bank_name, country_name, currency). ItemSelectionListener kind 2 copies the chosen
 * beneficiary and warns when it is not at that bank and country; the amount is asked in the user's
 * currency and shown converted to the bank's.
 */
public class FundTransferActivity extends AppCompatActivity {
    static {
        // The library must be loaded before onCreate calls showBeneficiary, currency and
        // fundTransfer, or those native calls fail with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    // ==== THE CHOSEN BANK (FROM THE INTENT) ==== //
    public int fromBankId;
    /**
     * String.valueOf turns a missing extra into the text "null", so these two never hold a null
     * reference; bankCurrency keeps a real null, which converted() checks for.
     */
    public String selectedBankName, selectedCountry, bankCurrency;

    // ==== THE CHOSEN BENEFICIARY ==== //
    public final ArrayList<Beneficiary> beneficiaries = new ArrayList<>();
    public BeneficiarySpinnerAdapter beneficiaryAdapter;
    public int beneficiaryId;
    /**
     * Written by the spinner's ItemSelectionListener kind 2; beneficiaryId is what submitTransfer
     * sends, and it stays 0 until a selection has happened.
     */
    public String accountNumber, bankName, branchName, routingNumber, swiftCode, ibnNumber;

    // ==== VIEWS ==== //
    public Spinner beneficiarySpinner;
    public TextView bankNameView, branchView, accountNumberView, routingView, swiftView, ibnView, warningView, rateView;
    public EditText amountInput;
    public Loading loadingDialog;
    public ResponseMsg responseMessage;

    // ==== RATES AND ENDPOINTS ==== //
    public final HashMap<String, HashMap<String, Double>> rates = new HashMap<>();
    public String beneficiaryUrl, currencyUrl, transferUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_fund_transfer);

        // A missing from_bank_id falls back to 0, and that 0 is sent as-is in the transfer body.
        fromBankId = getIntent().getIntExtra("from_bank_id", 0);
        selectedBankName = String.valueOf(getIntent().getStringExtra("bank_name"));
        selectedCountry = String.valueOf(getIntent().getStringExtra("country_name"));
        bankCurrency = getIntent().getStringExtra("currency");
        // Each native call yields an endpoint string that Base.endpoint turns into the URL used
        // below.
        beneficiaryUrl = Base.endpoint(showBeneficiary());
        currencyUrl = Base.endpoint(currency());
        transferUrl = Base.endpoint(fundTransfer());
        loadingDialog = new Loading(this);
        responseMessage = new ResponseMsg(this);

        ((TextView) findViewById(R.id.title_text)).setText(selectedBankName + " (" + selectedCountry + ")");
        beneficiarySpinner = findViewById(R.id.beneficiary_spinner);
        warningView = findViewById(R.id.warning_text);
        bankNameView = findViewById(R.id.bank_name);
        branchView = findViewById(R.id.branch_name);
        accountNumberView = findViewById(R.id.account_no);
        routingView = findViewById(R.id.routing);
        swiftView = findViewById(R.id.swift);
        ibnView = findViewById(R.id.ibn);
        amountInput = findViewById(R.id.amount_input);
        rateView = findViewById(R.id.rate_label);
        // MainActivity.currency is the user's own currency: the amount is typed in it, and it is
        // the from side of every conversion and of the transfer body.
        amountInput.setHint("How many " + MainActivity.currency + " will you send?");
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the converted label follows each keystroke, and it clears
                // when the text stops parsing as a number.
                showConverted();
            }
        });

        beneficiaryAdapter = new BeneficiarySpinnerAdapter(this, beneficiaries);
        beneficiarySpinner.setAdapter(beneficiaryAdapter);
        // Kind 2 is the fund-transfer case of the shared listener; it reads and writes this
        // activity's public fields.
        beneficiarySpinner.setOnItemSelectedListener(new ItemSelectionListener(2, this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit_button).setOnClickListener(v -> submitTransfer());

        // The two requests share one queue, but their answers may come back in either order;
        // keepRates calls showConverted itself, so an amount typed before the rates arrived still
        // gets converted.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(new AuthRequest(this, 0, beneficiaryUrl, null, this::showBeneficiaries, error -> showError(ErrorMessage.of(error))));
        // Rate failures go to CaseListener kind 3, not showError, so only a failed beneficiary
        // load opens the error dialog here.
        queue.add(new AuthRequest(this, 0, currencyUrl, null, this::keepRates, new CaseListener(3)));
    }

    /** The saved beneficiaries, as the beneficiary screen reads them. */
    public final void showBeneficiaries(JSONObject response) {
        try {
            // An answer with success false or missing leaves the list and the warning as they
            // were.
            if (!response.optBoolean("success")) {
                return;
            }
            JSONArray data = response.getJSONArray("data");
            // Cleared before refilling so a repeat answer replaces the list instead of appending
            // duplicates. If getInt or getString throws partway through, the list holds only the
            // rows read so far, the adapter is not notified, and the error dialog opens.
            beneficiaries.clear();
            for (int index = 0; index < data.length(); index++) {
                JSONObject item = data.getJSONObject(index);
                // id, account_number, beneficiary_name, bank_name and country are required, and a
                // missing one throws JSONException; the other keys use optString, which yields ""
                // when the key is absent.
                Beneficiary beneficiary = new Beneficiary(item.getInt("id"), item.getString("account_number"),
                        item.getString("beneficiary_name"), item.getString("bank_name"), item.getString("country"),
                        item.optString("district_name"), item.optString("branch_name"),
                        item.optString("routing_number"), item.optString("phone_number"));
                beneficiary.swiftCode = item.optString("swift_code");
                beneficiary.ibnNumber = item.optString("ibn_number");
                beneficiaries.add(beneficiary);
            }
            beneficiaryAdapter.notifyDataSetChanged();
            // The warning doubles as the block flag that submitTransfer checks, so an empty list
            // also stops submission.
            if (beneficiaries.isEmpty()) {
                warningView.setVisibility(View.VISIBLE);
                warningView.setText("Add a beneficiary first");
            }
        } catch (JSONException e) {
            showError(e.getMessage());
        }
    }

    /** The rates answer: data[]{base, rates{code: rate}}. */
    public final void keepRates(JSONObject response) {
        try {
            if (!response.optBoolean("success")) {
                return;
            }
            JSONArray data = response.getJSONArray("data");
            // Rates from an earlier answer are dropped; if a later entry throws, the table holds
            // only the bases read before it.
            rates.clear();
            for (int index = 0; index < data.length(); index++) {
                JSONObject base = data.getJSONObject(index);
                JSONObject list = base.getJSONObject("rates");
                HashMap<String, Double> row = new HashMap<>();
                Iterator<String> codes = list.keys();
                while (codes.hasNext()) {
                    String code = codes.next();
                    row.put(code, list.getDouble(code));
                }
                // A repeated base keeps only the last row read for it.
                rates.put(base.getString("base"), row);
            }
            // Refreshes the label in case an amount was typed before the rates arrived.
            showConverted();
        } catch (JSONException e) {
            showError(e.getMessage());
        }
    }

    /** The amount in the bank's currency, when the rates know both currencies. */
    public final Double converted() {
        String text = amountInput.getText().toString().trim();
        // An empty amount or a missing bank currency gives null without looking at the rates, so
        // the label shows nothing.
        if (text.isEmpty() || bankCurrency == null) {
            return null;
        }
        try {
            // The currency pair is resolved by RatesActivity.rate, and a null there means the
            // table cannot convert this pair. Example: "100" with a rate of 0.9 gives 90.0.
            Double rate = RatesActivity.rate(rates, MainActivity.currency, bankCurrency);
            return rate == null ? null : Double.parseDouble(text) * rate;
        } catch (NumberFormatException e) {
            // Text such as "12a" or "." does not parse, and yields null instead of crashing the
            // text watcher.
            return null;
        }
    }

    public final void showConverted() {
        Double amount = converted();
        // Uses the device's default locale, so the decimal separator may differ from the one used
        // in the request body; 90.0 and "EUR" display as "Receiver gets 90.00 EUR".
        rateView.setText(amount == null ? "" : String.format("Receiver gets %.2f %s", amount, bankCurrency));
    }

    public final void submitTransfer() {
        String amount = amountInput.getText().toString().trim();
        // The warning being visible means either no beneficiaries loaded or the selected one is at
        // another bank or country, so both cases refuse with one message.
        if (beneficiaries.isEmpty() || warningView.getVisibility() == View.VISIBLE) {
            showError("Choose a beneficiary at " + selectedBankName + " in " + selectedCountry);
            return;
        }
        // Only emptiness is checked here; the raw trimmed text is sent as "amount", whether or not
        // it parses as a number.
        if (amount.isEmpty()) {
            amountInput.setError("Amount is required");
            amountInput.requestFocus();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("from_bank_id", fromBankId);
            body.put("beneficiary_id", beneficiaryId);
            // The amount goes as a string; received_amount below is added only when a conversion
            // exists, so with no known rate the server receives the amount alone.
            body.put("amount", amount);
            body.put("from_currency", MainActivity.currency);
            body.put("to_currency", bankCurrency);
            Double received = converted();
            if (received != null) {
                // Locale.US keeps a dot as the decimal separator whatever the device locale, for
                // example "90.00".
                body.put("received_amount", String.format(java.util.Locale.US, "%.2f", received));
            }
        } catch (JSONException e) {
            // put with an int or a String on a fresh JSONObject has nothing to reject, so this
            // branch is not expected to run.
            throw new RuntimeException(e);
        }
        Helper.hideKeyboard(this);
        // The dialog is shown before the request is queued; FormReply gets the same dialog so both
        // outcomes can close it.
        loadingDialog.show();
        // DispatchRunnable kind 5 closes the loading dialog and shows the success.
        FormReply reply = new FormReply(this, loadingDialog, 5, () -> amountInput.setText(""), this::showError);
        // FormReply serves as both the success and the error listener; on success it runs the
        // lambda that clears the amount, which in turn clears the converted label through the text
        // watcher.
        Volley.newRequestQueue(this).add(new AuthRequest(this, 1, transferUrl, body, reply, reply));
    }

    public final void showError(String message) {
        // The dialog is shown before its message is set, as SaveSavingsListener.show does, and the
        // close button is bound last.
        responseMessage.show();
        responseMessage.showMessage("Error", message);
        responseMessage.bindCloseListener();
    }

    private native String showBeneficiary();

    private native String currency();

    private native String fundTransfer();
}
