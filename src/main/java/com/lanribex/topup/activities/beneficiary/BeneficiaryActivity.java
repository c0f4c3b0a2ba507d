/*
 * Shows saved beneficiaries in a vertical RecyclerView. onCreate resolves a show URL and a delete
 * URL from native strings, builds the adapter over an initially empty list and wires the add and
 * back buttons. onResume calls loadBeneficiaries, so the list is requested on first display and
 * again on every return to the foreground.
 */
package com.lanribex.topup.activities.beneficiary;

import app.callbacks.CaseListener;

import app.topup.callbacks.BeneficiaryAdapterListener;
import app.topup.callbacks.BeneficiaryClickListener;
import app.topup.callbacks.BeneficiaryRequest;
import app.topup.callbacks.BeneficiaryResponseListener;
import app.topup.callbacks.ErrorResponseListener;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;
import com.android.volley.DefaultRetryPolicy;
import androidx.core.view.ViewCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.BeneficiaryAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import insets.InsetsController;

import com.android.volley.RequestQueue;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class BeneficiaryActivity extends AppCompatActivity {

    public RecyclerView beneficiaryList;
    public BeneficiaryAdapter beneficiaryAdapter;
    /**
     * Starts empty in onCreate and is handed to the adapter, which is built over this same list.
     */
    public ArrayList beneficiaries;
    /**
     * Both URLs stay null unless their native string splits into exactly three parts.
     */
    public String showUrl;
    public String deleteUrl;
    public SharedPreferenceManager preferenceManager;
    public ResponseMsg responseMessage;
    public Loading loadingDialog;
    private native String showBeneficiary();
    private native String deleteBeneficiary();

    static {
        System.loadLibrary("native-lib");
    }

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

        setContentView(R.layout.activity_beneficiary);

        View mainView = findViewById(R.id.main);
        // Unlike the add-money screen, this one installs a listener on the root view, so window
        // insets reach it through this CaseListener.
        CaseListener insetsListener = new CaseListener(3);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // the native strings hold three ':'-separated parts
        String s = showBeneficiary();
        // split drops trailing empty strings, so a value such as a:b: gives two parts and showUrl
        // stays null.
        String[] parts = s.split(":");
        if (parts.length == 3) {
            String part1 = parts[0];
            String part2 = parts[1];
            String part3 = parts[2];
            // The first two parts go to Base.decode, and the third is appended unchanged.
            String modifiedString = com.lanribex.topup.utils.Base.decode(part1,part2) + part3;
            showUrl = modifiedString;
        }

        String s2 = deleteBeneficiary();
        String[] parts2 = s2.split(":");
        if (parts2.length == 3) {
            String part = parts2[0];
            String part2 = parts2[1];
            String part3 = parts2[2];
            // Resolved the same way as showUrl, from its own native string.
            String modifiedString = com.lanribex.topup.utils.Base.decode(part,part2) + part3;
            deleteUrl = modifiedString;
        }

        preferenceManager = new SharedPreferenceManager(this);
        loadingDialog = new Loading(this);
        responseMessage = new ResponseMsg(this);

        beneficiaryList = findViewById(R.id.beneficiary_list);

        beneficiaries = new ArrayList();
        // The adapter also gets a listener bound to this activity, so item callbacks can reach the
        // activity's fields.
        beneficiaryAdapter = new BeneficiaryAdapter(this, beneficiaries, new BeneficiaryAdapterListener(this));
        
        // Vertical and not reversed, so items appear top to bottom in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        beneficiaryList.setLayoutManager(linearLayoutManager);
        beneficiaryList.setAdapter(beneficiaryAdapter);

        ((FloatingActionButton) findViewById(R.id.add_fab)).setOnClickListener(new BeneficiaryClickListener(this, 0));

        findViewById(R.id.back).setOnClickListener(new BeneficiaryClickListener(this, 1));

    }

    /**
     * Loading here rather than in onCreate refetches the list each time the screen returns to the
     * foreground, not just on first creation.
     */
    @Override
    public final void onResume() {
        super.onResume();

        loadBeneficiaries();
    }

    /**
     * Creates a new queue on every call and queues one request to showUrl, with separate response
     * and error listeners bound to this activity.
     */
    public final void loadBeneficiaries () {
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        Request<?> stringRequest = new BeneficiaryRequest(this, showUrl,
                new BeneficiaryResponseListener(this, 1),
                new ErrorResponseListener(this, 0), (byte) 0);

        // Sets a 10-second initial timeout instead of Volley's default, keeping the default retry
        // count and backoff multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(retryPolicy);

        requestQueue.add(stringRequest);
    }
}
