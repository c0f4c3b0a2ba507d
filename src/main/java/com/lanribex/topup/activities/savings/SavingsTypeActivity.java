/*
 * Lists savings banks in a RecyclerView. onCreate attaches a SavingBanksAdapter over the banks
 * list, which starts empty, passing a SavingsTypeHolder built from this activity as its third
 * argument, and wires the back view to ClickHandler 13. Each onResume fetches req with
 * FcmPayloadHandler 2 and ActionHandler 14, with a 10-second timeout and one retry, on a queue
 * created at the first resume and stopped in onDestroy.
 */
package com.lanribex.topup.activities.savings;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.callbacks.ClickHandler;
import app.dispatch.ActionHandler;
import M3.FcmPayloadHandler;
import M3.SavingsTypeHolder;
import app.ui.listeners.ActivityInsetsListener;
import app.topup.callbacks.ActivityHeadersRequest;

import com.lanribex.topup.R;
import com.lanribex.topup.adapters.SavingBanksAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

public class SavingsTypeActivity extends AppCompatActivity {
    static {
        System.loadLibrary("native-lib");
    }

    private native String showBanks();
    public SharedPreferenceManager sp;
    public ResponseMsg responseMsg;
    public String req;
    public RecyclerView bankList;
    public ArrayList banks;
    public SavingBanksAdapter bankAdapter;
    public RequestQueue requestQueue;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_savings_type);
        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActivityInsetsListener(10));
        // Only a string with exactly three colon-separated pieces sets req; any other count leaves
        // it null for onResume.
        String[] parts = showBanks().split(":");
        if (parts.length == 3) {
            req = Base.decode(parts[0], parts[1]) + parts[2];
        }
        bankList = findViewById(R.id.recyclerView);
        sp = new SharedPreferenceManager(SavingsTypeActivity.this);
        new Loading(SavingsTypeActivity.this);
        responseMsg = new ResponseMsg(SavingsTypeActivity.this);

        banks = new ArrayList<>();

        // The adapter holds this same list object, so entries added to banks appear only after the
        // adapter is notified.
        bankAdapter = new SavingBanksAdapter(SavingsTypeActivity.this, banks, new SavingsTypeHolder(SavingsTypeActivity.this));
        LinearLayoutManager manager = new LinearLayoutManager(SavingsTypeActivity.this);
        //set layout manager
        bankList.setLayoutManager(manager);
        //set cache size
        bankList.setItemViewCacheSize(13);
        //set adapter
        bankList.setAdapter(bankAdapter);
        View back = findViewById(R.id.btnBack);
        back.setOnClickListener(new ClickHandler(13,SavingsTypeActivity.this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        String url = req;

        ActivityHeadersRequest request = new ActivityHeadersRequest(SavingsTypeActivity.this, url, new FcmPayloadHandler(2, SavingsTypeActivity.this), new ActionHandler(14, SavingsTypeActivity.this), 17);
        // With Volley's one default retry and backoff multiplier 1, the timeout is 10000 ms on the
        // first try and 20000 ms on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The null check makes later resumes reuse the first queue rather than start new
        // dispatcher threads each time.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(SavingsTypeActivity.this);
        }
        requestQueue.add(request);
    }

    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            // Needed because the queue is created lazily; an activity destroyed before its first
            // resume has no queue to stop.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
