/*
 * Shows countries in a three-column grid. onCreate enables edge-to-edge, picks an insets
 * controller by platform level, sets the layout and builds lookupKey from the string returned by
 * the native bankCountry. It then gives the grid a CountryAdapter over an empty list with a
 * CountryListener bound to this activity. Each onResume creates a new Volley queue and sends an
 * ActivityHeadersRequest carrying lookupKey, with a Dispatcher and another CountryListener as
 * callbacks. onCreate has to run first so that lookupKey and the views are set when onResume
 * builds the request.
 */
package com.lanribex.topup.activities.fund_transfer;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;
import app.dispatch2.Dispatcher;
import app.topup.callbacks.ActivityHeadersRequest;

import fundlisteners.CountryListener;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import insets.InsetsController;

import com.android.volley.RequestQueue;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public class FundCountryActivity extends AppCompatActivity {
    static {
        // Runs once when the class is initialized, so bankCountry can be called by the time
        // onCreate needs it. A missing library raises UnsatisfiedLinkError here.
        System.loadLibrary("native-lib");
    }


    public RecyclerView recyclerView;
    public ArrayList items;
    public CountryAdapter adapter;
    /**
     * Stays null unless onCreate finds exactly three parts, and onResume sends the request with
     * whatever value it holds.
     */
    public String lookupKey;

    public SharedPreferenceManager preferenceManager;
    public ResponseMsg responseMsg;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this); // Enable edge-to-edge mode

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);

        InsetsController windowInsetsController;


        // Same platform split as elsewhere. Level 30 and up wraps the window's controller, 26 to
        // 29 use the Api26 variant and older levels the legacy one. All share a keyboard controller on the
        // decor view.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            windowInsetsController = api30Controller;
            api30Controller.window = window;
        } else if (Build.VERSION.SDK_INT >= 26) {
            windowInsetsController = new Api26InsetsController(window, keyboardController);
        } else {
            windowInsetsController = new LegacyInsetsController(window, keyboardController);
        }


        windowInsetsController.setLightStatusBars(false);
        setContentView(R.layout.activity_fund_country);

        View mainView = findViewById(R.id.main);
        CaseListener listener = new CaseListener(13);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, listener);


        // Builds the lookup key from the parts returned by native code
        String rawLookup = bankCountry();
        // String.split drops trailing empty strings. So "a:b:c" gives three parts, while "a:b" or
        // "a:b:" give two and leave lookupKey null.
        String[] parts1 = rawLookup.split(":");
        if (parts1.length == 3) {
            // The first two parts go through Base.decode and the third is appended unchanged.
            this.lookupKey = Base.decode(parts1[0], parts1[1]) + parts1[2];
        }
        recyclerView = findViewById(R.id.countryRecyclerView);
        preferenceManager = new SharedPreferenceManager(this);

        new Loading(this);
        responseMsg = new ResponseMsg(this);
        items = new ArrayList<>();
        adapter = new CountryAdapter(this, items, new CountryListener(this));
        // A span count of 3 puts three items on each row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(13);
        recyclerView.setAdapter(adapter);



        findViewById(R.id.back).setOnClickListener(new ClickHandler(4, this));


    }

    @Override
    public final void onResume() {
        super.onResume();


        // Volley.newRequestQueue builds and starts a new queue, so every resume makes a fresh
        // queue and sends another request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // Build the request
        Request<?> stringRequest = new ActivityHeadersRequest(
                this,
                lookupKey,
                new Dispatcher(16,this),
                new CountryListener(this),
                6
        );

        // The timeout starts at 10000 ms. With Volley's default of one retry and a backoff
        // multiplier of 1, the retry waits 10000 + 10000 × 1 = 20000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    private native String bankCountry();

}
