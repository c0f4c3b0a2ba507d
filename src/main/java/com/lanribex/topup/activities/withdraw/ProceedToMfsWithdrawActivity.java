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

import app.withdraw.MfsWithdrawResponseListener;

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
 * Form screen for a mobile financial service withdrawal. It needs only an account number and an
 * amount, and it posts them with the method id and a type.
 */
public class ProceedToMfsWithdrawActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public TextView titleView;
    public ImageView logoView;
    public EditText accountNumberField, amountField;
    public AppCompatButton submitButton;

    public int withdrawId;

    /**
     * Set only when the native string splits into exactly three parts. Otherwise it keeps its
     * previous value, which is null on a fresh instance.
     */
    public String endpointUrl;
    public String withdrawType;
    static {
        // Loads the library behind the native withdraw(). This runs once, when the class is first
        // loaded, before any instance can call it.
        System.loadLibrary("native-lib");
    }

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
        // The controller is chosen by API level (30+, 26 to 29, below 26), and each variant
        // receives the same keyboard controller.
        if (sdkInt >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else {
            insetsController = sdkInt >= 26 ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
        }
        insetsController.setLightStatusBars(false);
        setContentView(R.layout.activity_proceed_to_mfs_withdraw);

        View mainView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, null);


        // A missing "id" extra falls back to DEFAULT_INDEX, which is 0.
        withdrawId = getIntent().getIntExtra("id", DEFAULT_INDEX);
        String name = getIntent().getStringExtra("name");
        String logo = getIntent().getStringExtra("logo");
        withdrawType = getIntent().getStringExtra("type");
        String endpointData = withdraw();
        // For "a:b:c" the endpoint becomes Base.decode("a", "b") + "c". Any other number of
        // pieces leaves endpointUrl unchanged.
        String[] parts = endpointData.split(":");
        if (parts.length == 3) {
            endpointUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        accountNumberField = findViewById(R.id.number);
        amountField = findViewById(R.id.amount);
        submitButton = findViewById(R.id.submit);
        titleView = findViewById(R.id.name);
        logoView = findViewById(R.id.icon);
        withdrawId = getIntent().getIntExtra("id", DEFAULT_INDEX);
        preferenceManager = new SharedPreferenceManager(this);
        loadingDialog = new Loading(this);
        responseMessage = new ResponseMsg(this);
        titleView.setText(getIntent().getStringExtra("name"));
        Glide.with(ProceedToMfsWithdrawActivity.this).load(getIntent().getStringExtra("logo"))
                .placeholder(R.drawable.image)
                .into(logoView);

        // Sets the initial enabled state before the watchers exist, so an empty form opens with
        // submit disabled.
        updateSubmitState();
// Attach the TextWatcher to detect real-time text field changes.
// Ensures the submit button state and logic stay in sync
// with user interaction.
        accountNumberField.addTextChangedListener(textWatcher);
        amountField.addTextChangedListener(textWatcher);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(16, this));

        submitButton.setOnClickListener(new SubmitClickListener(3, this));
    }


    /**
     * A {@link TextWatcher} implementation that triggers a UI update
     * by calling {@link #updateSubmitState()} whenever the text in the
     * Amount or account number EditText field is changed.
     * <p>
     * This ensures that the submit button's enabled state is updated
     * dynamically while the user types or modifies input.
     */
    public final InputTextWatcher textWatcher = new InputTextWatcher(4, this);

    /**
     * Updates the enabled state of the submit button based on user input.
     * <p>
     * This method checks whether the account number and amount fields are
     * both filled; if so the submit button is enabled, otherwise it is disabled.
     * <p>
     * This method is continuously triggered by {@link #textWatcher}
     * during text changes to provide real-time feedback to the user.
     */
    public final void updateSubmitState() {
        String number = TextFieldUtil.getText(accountNumberField);
        String amount = TextFieldUtil.getText(amountField);
        // Both values must be non-empty. Any text counts, including a non-numeric amount, because
        // the content is not checked here.
        boolean valid = !number.isEmpty() && !amount.isEmpty();
        submitButton.setEnabled(valid);
    }

    /**
     * Performs the MFS withdrawal submission process.
     *
     * @param activity The {@link ProceedToMfsWithdrawActivity} that owns the UI context.
     * @throws JSONException If JSON construction fails.
     */
    public static void submitWithdraw(ProceedToMfsWithdrawActivity activity, String accountNumber, String amount,
                                      String bankName) throws JSONException {
        // The body has four keys. The id comes from the activity and the rest are the caller's
        // strings, sent unchanged.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", activity.withdrawId);
        jsonObject.put("number", accountNumber);
        jsonObject.put("amount", amount);
        // "type" is filled from the bankName argument, not from the withdrawType field.
        jsonObject.put("type", bankName);
        // Two listener instances are created, one for each callback parameter of the request.
        Volley.newRequestQueue(activity).add(new ActivityHeadersRequest(activity, activity.endpointUrl, jsonObject,
                new MfsWithdrawResponseListener(activity),
                new MfsWithdrawResponseListener(activity),21));
    }

    /**
     * Native source of the colon-separated endpoint string that onCreate parses.
     */
    private native String withdraw();

}
