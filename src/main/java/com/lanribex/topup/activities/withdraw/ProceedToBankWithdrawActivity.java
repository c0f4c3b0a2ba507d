package com.lanribex.topup.activities.withdraw;

import android.annotation.SuppressLint;

import util.TextFieldUtil;

import app.callbacks.ClickHandler;
import app.topup.callbacks.ActivityHeadersRequest;
import app.topup.callbacks.InputTextWatcher;
import app.topup.callbacks.SubmitClickListener;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;
import androidx.core.view.ViewCompat;

import insets.InsetsController;

import app.withdraw.BankWithdrawResponseListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.lanribex.topup.R;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import androidx.appcompat.app.AppCompatActivity;


import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.toolbox.Volley;
import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * Form screen for a bank withdrawal. It reads the method's id, name, logo and type from the
 * launching intent. The submit button is enabled only while the required fields hold text, and the
 * entered details are posted as JSON.
 */
public class ProceedToBankWithdrawActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public TextView titleView;
    public ImageView logoView;
    public EditText accountNameField, accountNumberField, branchField, routingField, swiftField, amountField, ibnField;
    public AppCompatButton submitButton;

    public int withdrawId;
    public String withdrawType;
   

    static {
        // Loads the library behind the native withdraw(). This runs once, when the class is first
        // loaded, so it precedes every call to withdraw().
        System.loadLibrary("native-lib");
    }
    /**
     * Stays null unless the string from withdraw() splits into exactly three parts. submitWithdraw
     * sends to whatever this holds at that moment.
     */
    public String endpointUrl;
    public SharedPreferenceManager preferenceManager;
    public ResponseMsg responseMessage;
    public Loading loadingDialog;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Configure the status bar appearance before the layout is set.
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController insetsController;
        // The controller is picked by API level: 30 and up wrap the window's insets controller,
        // while 26 to 29 and below 26 each get their own class. All of them share the same
        // keyboard controller.
        if (sdkInt >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            insetsController = api30Controller;
            // The window is attached after construction, so this controller holds both the insets
            // controller and the window.
            api30Controller.window = window;
        } else {
            insetsController = sdkInt >= 26 ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
        }
        insetsController.setLightStatusBars(false);
        setContentView(R.layout.activity_proceed_to_bank_withdraw);

        View mainView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, null);


        // A missing "id" extra falls back to DEFAULT_INDEX, so the request is then sent with id 0.
        withdrawId = getIntent().getIntExtra("id", DEFAULT_INDEX);
        String name = getIntent().getStringExtra("name");
        String logo = getIntent().getStringExtra("logo");
        withdrawType = getIntent().getStringExtra("type");
        String endpointData = withdraw();
        // A value "a:b:c" gives Base.decode("a", "b") + "c". Two parts, four parts, or a ':'
        // inside a piece all change the count, and any count other than three skips the
        // assignment.
        String[] parts = endpointData.split(":");
        if (parts.length == 3) {
            endpointUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }

        titleView = findViewById(R.id.name);
        logoView = findViewById(R.id.icon);
        accountNameField = findViewById(R.id.ac_name);
        accountNumberField = findViewById(R.id.ac_number);
        branchField = findViewById(R.id.branch);
        routingField = findViewById(R.id.routing);
        swiftField = findViewById(R.id.swift);
        ibnField = findViewById(R.id.ibn);
        amountField = findViewById(R.id.amount);
        submitButton = findViewById(R.id.submit);
        withdrawId = getIntent().getIntExtra("id", DEFAULT_INDEX);
        preferenceManager = new SharedPreferenceManager(this);
        loadingDialog = new Loading(this);
        responseMessage = new ResponseMsg(this);
        titleView.setText(getIntent().getStringExtra("name"));
        Glide.with(ProceedToBankWithdrawActivity.this).load(getIntent().getStringExtra("logo"))
                .placeholder(R.drawable.image)
                .into(logoView);

        // Runs once before the watchers are attached, so the button starts out disabled when the
        // form opens empty.
        updateSubmitState();

        // All fields share one watcher, and any edit re-runs the full check in updateSubmitState.
        accountNameField.addTextChangedListener(textWatcher);
        accountNumberField.addTextChangedListener(textWatcher);
        branchField.addTextChangedListener(textWatcher);
        routingField.addTextChangedListener(textWatcher);
        swiftField.addTextChangedListener(textWatcher);
        ibnField.addTextChangedListener(textWatcher);
        accountNameField.addTextChangedListener(textWatcher);
        amountField.addTextChangedListener(textWatcher);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(15, this));

        submitButton.setOnClickListener(new SubmitClickListener(2, this));
    }

    /**
     * A {@link TextWatcher} implementation that triggers a UI update
     * by calling {@link #updateSubmitState()} whenever the text in any
     * monitored transaction-related EditText field is changed.
     * <p>
     * This ensures that the submit button's enabled state is updated
     * dynamically while the user types or modifies input.
     */
    public final InputTextWatcher textWatcher = new InputTextWatcher(3, this);

    /**
     * Updates the enabled state of the submit button based on user input.
     * <p>
     * This method checks whether the required transaction fields
     * (Account Name, Account Number, Branch, Routing, Swift and Amount)
     * are filled with non-empty values. If all of them are filled, the
     * submit button is enabled; otherwise, it is disabled.
     * <p>
     * This method is continuously triggered by {@link #textWatcher}
     * during text changes to provide real-time feedback to the user.
     */
    public final void updateSubmitState() {
        // Only these six fields decide the button. The IBN field triggers a re-check when edited,
        // but an empty IBN still leaves the button enabled.
        String name = TextFieldUtil.getText(accountNameField);
        String number = TextFieldUtil.getText(accountNumberField);
        String branch = TextFieldUtil.getText(branchField);
        String routing = TextFieldUtil.getText(routingField);
        String swift = TextFieldUtil.getText(swiftField);
        String amount = TextFieldUtil.getText(amountField);
        boolean valid = !name.isEmpty() && !number.isEmpty() && !branch.isEmpty()
                && !routing.isEmpty() && !swift.isEmpty() && !amount.isEmpty();

        submitButton.setEnabled(valid);
    }

    /**
     * Performs the bank withdrawal submission process.
     *
     * @param activity The {@link ProceedToBankWithdrawActivity} that owns the UI context.
     * @throws JSONException If JSON construction fails.
     */
    public static void submitWithdraw(ProceedToBankWithdrawActivity activity, String accountName, String accountNumber,
                                      String branch, String routing, String swift, String ibn, String amount,
                                      String bankName) throws JSONException {
        // Only the id comes from the activity. Every other value, including the amount as typed,
        // is passed in by the caller and put in as a string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", activity.withdrawId);
        jsonObject.put("ac_name", accountName);
        jsonObject.put("number", accountNumber);
        jsonObject.put("branch", branch);
        jsonObject.put("routing", routing);
        jsonObject.put("swift", swift);
        jsonObject.put("ibn", ibn);
        // The "type" key carries the bankName argument, not the withdrawType field read from the
        // intent.
        jsonObject.put("type", bankName);
        jsonObject.put("amount", amount);
        // Two separate listener instances are built for the two callback parameters of
        // ActivityHeadersRequest, each bound to this activity.
        Volley.newRequestQueue(activity).add(new ActivityHeadersRequest(activity, activity.endpointUrl, jsonObject,
                new BankWithdrawResponseListener(activity),
                new BankWithdrawResponseListener(activity),20));
    }

    /**
     * Returns the colon-separated endpoint string that onCreate splits. It is implemented in
     * native-lib, which the static block loads.
     */
    private native String withdraw();

}
