/*
 * Lets the user pick a deposit amount, a duration and a DPS type from three spinners, with a
 * custom amount field and a balance label beside them. onCreate fills fixed option lists, each
 * starting with a prompt at position 0. Selections go to SpinnerItemListener with ResultHandler 1
 * or 2, and to ItemSelectionListener 3. The public fields amount, selectedDpsType and
 * selectedDuration start as empty strings and are not written anywhere else in this class. Each
 * onResume fetches req, built from the userBalance native string, with FcmPayloadHandler 1 and
 * ResultHandler 0 and a 10-second timeout.
 */
package com.lanribex.topup.activities.savings;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.callbacks.ClickHandler;
import app.callbacks.ItemSelectionListener;
import M3.FcmPayloadHandler;
import handlers.ResultHandler;
import app.ui.listeners.ActivityInsetsListener;
import app.topup.callbacks.ActivityHeadersRequest;
import spinners.SpinnerItemListener;

import com.lanribex.topup.R;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

public class SavingsTermsActivity extends AppCompatActivity {
    static {
        System.loadLibrary("native-lib");
    }

    private native String userBalance();
    public ArrayList dpsTypes,weeklyDpsTypes;
    public Spinner dpsTypeSpinner,durationSpinner,amountSpinner;
    public EditText amountInput;
    public String req;
    /**
     * Empty strings, not null, until something outside this class sets them.
     */
    public String amount = "", selectedDpsType = "", selectedDuration = "";
    public TextView balanceText;
    public String pendingValue;
    public SharedPreferenceManager sp;
    public ResponseMsg msg;
    public RequestQueue requestQueue;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_savings_terms);
        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActivityInsetsListener(9));
        View back = findViewById(R.id.imgBack);
        back.setOnClickListener(new ClickHandler(12,SavingsTermsActivity.this));
        // Exactly three colon-separated pieces are needed; otherwise req stays null and onResume
        // sends that null.
        String[] parts = userBalance().split(":");
        if (parts.length == 3) {
            req = Base.decode(parts[0], parts[1]) + parts[2];
        }
        getIntent().getStringExtra("profit");
        durationSpinner = findViewById(R.id.spinnerTerms);
        dpsTypeSpinner = findViewById(R.id.spinnerSavingsType);
        amountSpinner = findViewById(R.id.spinnerAmount);
        amountInput = findViewById(R.id.etCustomAmount);
        balanceText = findViewById(R.id.txtBalance);
        sp = new SharedPreferenceManager(SavingsTermsActivity.this);
        new Loading(SavingsTermsActivity.this);
        msg = new ResponseMsg(SavingsTermsActivity.this);
        ArrayList amounts = new ArrayList<>();
        // Position 0 is a prompt, not an amount, so a selection at index 0 does not name a value.
        amounts.add("Select Deposit Amount");
        amounts.add("250");
        amounts.add("500");
        amounts.add("1000");
        amounts.add("5000");

        dpsTypes = new ArrayList<>();
        dpsTypes.add("Select DPS Type");
        // These are the two types that SavingsOverviewActivity's case-insensitive checks
        // recognise.
        dpsTypes.add("Weekly"); dpsTypes.add("Monthly");

        weeklyDpsTypes = new ArrayList<>();
        weeklyDpsTypes.add("Select DPS Type");
        // Same prompt, but only the Weekly option after it.
        weeklyDpsTypes.add("Weekly");

        ArrayList durations = new ArrayList<>();
        durations.add("Select Duration");
        // These match the case labels that SavingsOverviewActivity switches on exactly; a label
        // that differed there would give zero installments and no date shift.
        durations.add("6 Months");
        durations.add("12 Months");
        durations.add("24 Months");
        durations.add("36 Months");
        durations.add("48 Months");

        // No separate dropdown resource is set, so this layout is used for both the closed spinner
        // and its list.
        ArrayAdapter<String> amountAdapter = new ArrayAdapter<>(SavingsTermsActivity.this, android.R.layout.simple_spinner_dropdown_item, amounts);
        amountSpinner.setAdapter(amountAdapter);
        // The amount and type spinners use the same listener class and are told apart by the
        // ResultHandler index, 1 or 2.
        amountSpinner.setOnItemSelectedListener(new SpinnerItemListener(SavingsTermsActivity.this, new ResultHandler(SavingsTermsActivity.this,1), 1));

        // Set up the adapter for the Spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(SavingsTermsActivity.this, android.R.layout.simple_spinner_dropdown_item, durations);
        durationSpinner.setAdapter(adapter);
        durationSpinner.setOnItemSelectedListener(new ItemSelectionListener(3,SavingsTermsActivity.this));

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(SavingsTermsActivity.this, android.R.layout.simple_spinner_dropdown_item, dpsTypes);
        dpsTypeSpinner.setAdapter(typeAdapter);
        dpsTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(SavingsTermsActivity.this, new ResultHandler(SavingsTermsActivity.this,2), 1));

    }
    @Override
    public final void onResume() {
        super.onResume();
        String url = req;

        ActivityHeadersRequest request = new ActivityHeadersRequest(SavingsTermsActivity.this, url, new FcmPayloadHandler(1, SavingsTermsActivity.this), new ResultHandler(SavingsTermsActivity.this,0), 16);
        // Volley's default retry allows one retry with backoff multiplier 1, so the 10000 ms
        // timeout grows to 10000 + 10000 × 1 = 20000 ms on the second try.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Created on the first resume only; later resumes reuse it until onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(SavingsTermsActivity.this);
        }
        requestQueue.add(request);
    }

    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
