/*
 * Runs the mobile recharge form. onCreate resolves two endpoints from native strings, wires the
 * form and a currency spinner, and requests the currency list at once; onRatesLoaded picks the
 * user's currency once the list is in. Taps go to TopUpClickListener modes 0 to 4, and the submit
 * path ends in submitTopUp. selectedCurrency is the state shared between the spinner and the
 * submit.
 */
package com.lanribex.topup.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui.listeners.ActivityInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.CurrencyAdapter;
import com.lanribex.topup.extras.AuthRequest;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.models.CurrencyItem;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mobile recharge: a number, the connection type (prepaid, postpaid, Skitto), an amount in a chosen
 * currency. TopUpClickListener validates and calls submitTopUp; TopUpResponseHandler mode 0 fills
 * the currencies, and mode 1 answers the recharge.
 */
public class TopUpActivity extends AppCompatActivity {
    static {
        // Needed before onCreate calls the native currency() and topUp().
        System.loadLibrary("native-lib");
    }

    // ==== FORM ==== //
    public EditText numberInput, amountInput, extraInput;
    public RadioButton prepaidOption, postpaidOption, skittoOption;
    public View optionalContainer;
    public ImageView operatorIcon;
    public Spinner currencySpinner;
    /** "Prepaid", "Postpaid" or "Skitto"; null until one is chosen. */
    public String connectionType;

    // ==== CURRENCIES ==== //
    /** The user's own currency; the amount is asked in it until another one is chosen. */
    public final String userCurrency = MainActivity.currency;
    /**
     * Starts equal to userCurrency and follows the spinner from then on. It is the currency the
     * hint names.
     */
    public String selectedCurrency = MainActivity.currency;
    /**
     * Filled by the mode 0 response. currencyList is the adapter's backing list, and its positions
     * are the spinner's.
     */
    public final HashMap<String, HashMap<String, Double>> ratesMap = new HashMap<>();
    public final HashMap<String, CurrencyItem> currencyItems = new HashMap<>();
    public final ArrayList<CurrencyItem> currencyList = new ArrayList<>();
    public CurrencyAdapter currencyAdapter;

    // ==== DIALOGS AND ENDPOINTS ==== //
    public Loading progressDialog;
    public ResponseMsg messageDialog;
    public String currencyUrl, topUpUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_top_up);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(28));

        currencyUrl = Base.endpoint(currency());
        topUpUrl = Base.endpoint(topUp());
        progressDialog = new Loading(this);
        messageDialog = new ResponseMsg(this);

        numberInput = findViewById(R.id.number_input);
        amountInput = findViewById(R.id.amount_input);
        extraInput = findViewById(R.id.extra_input);
        prepaidOption = findViewById(R.id.prepaid_option);
        postpaidOption = findViewById(R.id.postpaid_option);
        skittoOption = findViewById(R.id.skitto_option);
        optionalContainer = findViewById(R.id.optional_container);
        operatorIcon = findViewById(R.id.operator_icon);
        currencySpinner = findViewById(R.id.currency_spinner);
        // Set now so the field has a hint while the currency list is still loading.
        amountInput.setHint("How many " + userCurrency + " will you recharge?");

        currencyAdapter = new CurrencyAdapter(this, R.layout.currency_spinner_item, currencyList);
        currencySpinner.setAdapter(currencyAdapter);
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes currencyList directly. This holds because the spinner's
                // adapter is built over that same list.
                selectedCurrency = currencyList.get(position).code;
                amountInput.setHint("How many " + selectedCurrency + " will you recharge?");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // One listener class serves the five views: 0 is back, 1 to 3 are the connection types,
        // and 4 is submit.
        findViewById(R.id.back).setOnClickListener(new TopUpClickListener(this, 0));
        prepaidOption.setOnClickListener(new TopUpClickListener(this, 1));
        postpaidOption.setOnClickListener(new TopUpClickListener(this, 2));
        skittoOption.setOnClickListener(new TopUpClickListener(this, 3));
        findViewById(R.id.submit_button).setOnClickListener(new TopUpClickListener(this, 4));

        TopUpResponseHandler ratesHandler = new TopUpResponseHandler(this, 0);
        // Asked once at creation with a null body. The same handler object takes both the answer
        // and the error.
        Volley.newRequestQueue(this).add(new AuthRequest(this, 0, currencyUrl, null, ratesHandler, ratesHandler));
    }

    /** After the currencies arrive: the user's currency is chosen, or the first one. */
    public final void onRatesLoaded() {
        // Example: with USD, BDT and EUR listed and userCurrency BDT, the loop stops at index 1.
        // With no match, index 0 is kept.
        int selected = 0;
        for (int index = 0; index < currencyList.size(); index++) {
            if (currencyList.get(index).code.equals(userCurrency)) {
                selected = index;
                break;
            }
        }
        // Skipped when no currencies came back, since get(0) on the empty list would throw.
        if (!currencyList.isEmpty()) {
            currencySpinner.setSelection(selected);
            // Set here directly as well as through the spinner's selection callback, so it is
            // right even before that callback runs.
            selectedCurrency = currencyList.get(selected).code;
        }
    }

    /**
     * Once shown, the icon stays visible; nothing in this class hides it again.
     */
    public final void setOperatorIcon(int drawable) {
        operatorIcon.setImageResource(drawable);
        operatorIcon.setVisibility(View.VISIBLE);
    }

    /** Sends the recharge; the progress dialog is already showing. */
    public final void submitTopUp(String number, String amount, String type, String currency) throws JSONException {
        JSONObject body = new JSONObject();
        // All four values go as the caller passed them, with the amount sent as text rather than a
        // number.
        body.put("number", number);
        body.put("amount", amount);
        body.put("connection_type", type);
        body.put("currency", currency);
        // Mode 1 tells the shared handler class this is the recharge answer. The handler serves as
        // both the success and the error listener.
        TopUpResponseHandler handler = new TopUpResponseHandler(this, 1);
        Volley.newRequestQueue(this).add(new AuthRequest(this, 1, topUpUrl, body, handler, handler));
    }

    private native String currency();

    private native String topUp();
}
