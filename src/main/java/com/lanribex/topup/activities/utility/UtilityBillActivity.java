/*
 * Collects a utility bill payment and posts it. The country comes back from UtilityCountryActivity
 * through onActivityResult, which replaces the spinner's names with that country's utilities and
 * preselects the first. selectedUtility, set there and by the spinner's listener, decides together
 * with the two text fields whether submit is enabled, and validateForm re-runs on every edit.
 * payBill sends the utility, account number, amount and country_id as JSON through AuthRequest,
 * with one FormReply handling both the reply and the error.
 */
package com.lanribex.topup.activities.utility;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.callbacks.ItemSelectionListener;
import app.topup.callbacks.InputTextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.extras.AuthRequest;
import com.lanribex.topup.extras.FormReply;
import com.lanribex.topup.extras.Helper;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.models.Utility;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays a utility bill: the utility (ItemSelectionListener kind 4), the account or meter number and
 * the amount; InputTextWatcher kind 2 re-checks the form, DispatchRunnable kind 13 shows the
 * success. The utilities are those of the country chosen on UtilityCountryActivity, which the
 * country view opens and which hands the country back with its items.
 */
public class UtilityBillActivity extends AppCompatActivity {
    static {
        System.loadLibrary("native-lib");
    }

    public final ArrayList<Utility> utilities = new ArrayList<>();
    /**
     * Filled together with utilities in onActivityResult, so the same index refers to the same
     * utility in both lists and in the spinner.
     */
    public final ArrayList<String> utilityNames = new ArrayList<>();
    public ArrayAdapter<String> utilityAdapter;
    /**
     * Null until a country with at least one utility has been chosen, which keeps submit disabled.
     */
    public String selectedUtility;
    public Spinner utilitySpinner;
    public EditText accountInput, amountInput;
    public Button submitButton;
    public Loading loading;
    public ResponseMsg responseMessage;
    public TextView countryView;
    /**
     * 0 until a country is chosen, and also when the result carries no country_id.
     */
    public int countryId;
    public String currency, payBillUrl;

    /** startActivityForResult's code for the country list. */
    public static final int CHOOSE_COUNTRY = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_utility_bill);

        payBillUrl = Base.endpoint(billPayment());
        loading = new Loading(this);
        responseMessage = new ResponseMsg(this);

        countryView = findViewById(R.id.country);
        // The request code lets onActivityResult ignore results that did not come from the country
        // list.
        countryView.setOnClickListener(
                v -> startActivityForResult(new Intent(this, UtilityCountryActivity.class), CHOOSE_COUNTRY));
        utilitySpinner = findViewById(R.id.utility_spinner);
        accountInput = findViewById(R.id.account_number_input);
        amountInput = findViewById(R.id.amount_input);
        submitButton = findViewById(R.id.submit_button);
        utilityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, utilityNames);
        utilitySpinner.setAdapter(utilityAdapter);
        utilitySpinner.setOnItemSelectedListener(new ItemSelectionListener(4, this));
        accountInput.addTextChangedListener(new InputTextWatcher(2, this));
        amountInput.addTextChangedListener(new InputTextWatcher(2, this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        submitButton.setOnClickListener(v -> payBill());
    }

    /** The chosen country (extras country_id, country_name, currency and items: [{"name"}]). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on a cancelled pick, such as back pressed on the list, or on any other request,
        // leaving the previous country and utilities as they were.
        if (requestCode != CHOOSE_COUNTRY || resultCode != RESULT_OK || data == null) {
            return;
        }
        countryId = data.getIntExtra("country_id", 0);
        currency = data.getStringExtra("currency");
        countryView.setText("Country: " + data.getStringExtra("country_name"));
        amountInput.setHint("Amount in " + currency);
        try {
            JSONArray items = new JSONArray(data.getStringExtra("items"));
            // The lists are cleared only after the items text has parsed, so text that is not a
            // JSON array leaves the old utilities in place.
            utilities.clear();
            utilityNames.clear();
            for (int index = 0; index < items.length(); index++) {
                Utility utility = new Utility();
                utility.name = items.getJSONObject(index).getString("name");
                utilities.add(utility);
                utilityNames.add(utility.name);
            }
            // The spinner reports no change when it already stood on the first row.
            selectedUtility = utilities.isEmpty() ? null : utilities.get(0).name;
            utilityAdapter.notifyDataSetChanged();
            utilitySpinner.setSelection(0);
            // validateForm runs here because the new list may be empty, which leaves
            // selectedUtility null and must switch submit off.
            validateForm();
        } catch (JSONException e) {
            showError(e.getMessage());
        }
    }

    /** The button is on only with a utility, an account number and an amount. */
    public final void validateForm() {
        // Checks only emptiness after trimming: whitespace alone counts as empty, and any other
        // text, numeric or not, is accepted.
        submitButton.setEnabled(selectedUtility != null
                && !accountInput.getText().toString().trim().isEmpty()
                && !amountInput.getText().toString().trim().isEmpty());
    }

    public final void payBill() {
        // The amount goes out as the trimmed text, a JSON string rather than a number, while
        // country_id goes out as an int.
        JSONObject body = new JSONObject();
        try {
            body.put("utility", selectedUtility);
            body.put("account_number", accountInput.getText().toString().trim());
            body.put("amount", amountInput.getText().toString().trim());
            body.put("country_id", countryId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Helper.hideKeyboard(this);
        loading.show();
        // DispatchRunnable kind 13 closes the loading dialog and shows the success.
        FormReply reply = new FormReply(this, loading, 13, () -> {
            accountInput.setText("");
            amountInput.setText("");
        }, this::showError);
        // The same FormReply is passed as both the response listener and the error listener.
        Volley.newRequestQueue(this).add(new AuthRequest(this, 1, payBillUrl, body, reply, reply));
    }

    public final void showError(String message) {
        responseMessage.show();
        responseMessage.showMessage("Error", message);
        responseMessage.bindCloseListener();
    }

    private native String billPayment();
}
