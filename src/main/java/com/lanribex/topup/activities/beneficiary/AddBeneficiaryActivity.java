/*
 * Form screen for a new bank beneficiary. All ten text fields must be non-empty before submit is
 * enabled. submitBeneficiary then sends their values as one JSON object to an endpoint resolved
 * from a native string. onCreate binds the views, runs one validation, and then attaches the
 * shared watcher to every field along with the back and submit click handlers.
 */
package com.lanribex.topup.activities.beneficiary;

import util.TextFieldUtil;

import app.callbacks.ClickHandler;

import app.topup.callbacks.ActivityHeadersRequest;
import app.topup.callbacks.AddBeneficiaryCallback;
import app.topup.callbacks.InputTextWatcher;
import app.topup.callbacks.SubmitClickListener;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatButton;

import com.lanribex.topup.R;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;

import androidx.appcompat.app.AppCompatActivity;


import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.RequestQueue;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import androidx.core.view.WindowCompat;

public class AddBeneficiaryActivity extends AppCompatActivity {

    /**
     * These are the ten inputs that validateForm checks. The value of addressInput is sent under
     * the description key.
     */
    public EditText accountNumberInput, beneficiaryNameInput, bankNameInput,countryInput, districtInput, branchInput, routingNumberInput, phoneInput, emailInput, addressInput;
    public AppCompatButton submitButton;
    public SharedPreferenceManager preferenceManager;
    /**
     * Null until onCreate resolves it, and stays null if the native string does not split into
     * exactly three parts.
     */
    public String storeUrl;
    public Loading loadingDialog;
    public ResponseMsg responseMessage;

    private native String storeBeneficiary();

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Built with this during field initialization, before onCreate runs, so the input fields are
     * still null at construction time. One instance is attached to all ten inputs.
     */
    public final InputTextWatcher textWatcher = new InputTextWatcher(0, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        // Lets the layout draw behind the system bars instead of the decor view insetting it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_add_beneficiary);

        View mainView = findViewById(R.id.main);
        // Passing null removes any insets listener from the root view, so it gets default inset
        // handling.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, null);

        // the native string holds three ':'-separated parts
        String s = storeBeneficiary();
        // split drops trailing empty strings, so a value such as a:b: gives two parts and storeUrl
        // stays null.
        String[] parts = s.split(":");
        if (parts.length == 3) {
            String part1 = parts[0];
            String part2 = parts[1];
            String part3 = parts[2];
            // The first two parts go to Base.decode, and the third is appended unchanged.
            String modifiedString = com.lanribex.topup.utils.Base.decode(part1,part2) + part3;
            storeUrl = modifiedString;
        }

        accountNumberInput = findViewById(R.id.account_number_input);
        beneficiaryNameInput = findViewById(R.id.beneficiary_name_input);
        bankNameInput = findViewById(R.id.bank_name_input);
        countryInput = findViewById(R.id.country_input);
        districtInput = findViewById(R.id.district_input);
        branchInput = findViewById(R.id.branch_input);
        routingNumberInput = findViewById(R.id.routing_number_input);
        phoneInput = findViewById(R.id.phone_number_input);
        emailInput = findViewById(R.id.email_input);
        addressInput = findViewById(R.id.address_input);

        submitButton = findViewById(R.id.submit_btn);

        preferenceManager = new SharedPreferenceManager(this);
        loadingDialog = new Loading(this);
        responseMessage = new ResponseMsg(this);

        // Runs before the watchers are attached, so the button starts in the state that matches
        // the initial field contents.
        validateForm();

        accountNumberInput.addTextChangedListener(textWatcher);
        beneficiaryNameInput.addTextChangedListener(textWatcher);
        bankNameInput.addTextChangedListener(textWatcher);
        countryInput.addTextChangedListener(textWatcher);
        districtInput.addTextChangedListener(textWatcher);
        branchInput.addTextChangedListener(textWatcher);
        routingNumberInput.addTextChangedListener(textWatcher);
        phoneInput.addTextChangedListener(textWatcher);
        emailInput.addTextChangedListener(textWatcher);
        addressInput.addTextChangedListener(textWatcher);

        findViewById(R.id.back).setOnClickListener(new ClickHandler(1, this));

        submitButton.setOnClickListener(new SubmitClickListener(0, this));
    }

    public final void validateForm () {
        String accountNumber = TextFieldUtil.getText(accountNumberInput);
        String beneficiaryName = TextFieldUtil.getText(beneficiaryNameInput);
        String bankName = TextFieldUtil.getText(bankNameInput);
        String country = TextFieldUtil.getText(countryInput);
        String district = TextFieldUtil.getText(districtInput);
        String branch = TextFieldUtil.getText(branchInput);
        String routingNumber = TextFieldUtil.getText(routingNumberInput);
        String phone = TextFieldUtil.getText(phoneInput);
        String email = TextFieldUtil.getText(emailInput);
        String address = TextFieldUtil.getText(addressInput);

        // Every one of the ten fields, email included, must be non-empty. Only presence is
        // checked, not format, so any text enables submit.
        boolean isValid = !accountNumber.isEmpty() && !beneficiaryName.isEmpty() && !email.isEmpty() && !bankName.isEmpty() && !country.isEmpty() && !district.isEmpty() && !branch.isEmpty() && !routingNumber.isEmpty() && !phone.isEmpty() && !address.isEmpty();

        submitButton.setEnabled(isValid);
    }

    /**
     * Static, with the activity passed in explicitly. The keys use snake_case server names, and
     * the address value goes under description, so the field name and the key differ.
     */
    public static void submitBeneficiary(AddBeneficiaryActivity addBeneficiaryActivity, String accountNumber, String beneficiaryName, String bankName, String country, String districtName, String branchName, String routingNumber, String phoneNumber, String email, String address) throws JSONException {
        JSONObject postData= new JSONObject();

        postData.put("account_number", accountNumber);
        postData.put("beneficiary_name", beneficiaryName);
        postData.put("bank_name", bankName);
        postData.put("country", country);
        postData.put("district_name", districtName);
        postData.put("branch_name", branchName);
        postData.put("routing_number", routingNumber);
        postData.put("phone_number", phoneNumber);
        postData.put("email", email);
        postData.put("description", address);


        // Creates a new queue on every call. No retry policy is set, so Volley's default timeout
        // applies.
        RequestQueue requestQueue = Volley.newRequestQueue(addBeneficiaryActivity);

        // The same callback class fills both listener slots, each as a separate instance bound to
        // the activity.
        Request<?> jsonObjectRequest = new ActivityHeadersRequest(addBeneficiaryActivity, addBeneficiaryActivity.storeUrl, postData,
                new AddBeneficiaryCallback(addBeneficiaryActivity),
                new AddBeneficiaryCallback(addBeneficiaryActivity), 0);

        requestQueue.add(jsonObjectRequest);
    }
}
