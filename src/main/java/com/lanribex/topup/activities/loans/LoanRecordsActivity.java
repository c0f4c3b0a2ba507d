package com.lanribex.topup.activities.loans;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;
import app.dispatch.ActionHandler;
import app.dispatch2.Dispatcher;
import app.topup.callbacks.ActivityHeadersRequest;

import base.ActivityContext;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.LoanRecordsAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.LoanRecords;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

/**
 * The user's loans (Dispatcher kind 21 fills them, ActionHandler 11 shows errors); a loan opens its
 * installments.
 */
public class LoanRecordsActivity extends ActivityContext {
    static {
        System.loadLibrary("native-lib");
    }

    public static int initialValue;
    /** ActivityHeadersRequest's kind for this screen. */
    public static final int REQUEST_KIND = 9;

    public final ArrayList<LoanRecords> items = new ArrayList<>();
    public LoanRecordsAdapter adapter;
    public RecyclerView recyclerView;
    public SharedPreferenceManager prefManager;
    public ResponseMsg responseMsg;
    /** Closed after each answer (DelayedTask kind 5); like the savings home it is not shown first. */
    public Loading loading;
    public String recordsUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(28));

        String[] parts = loanRecords().split(":");
        if (parts.length == 3) {
            recordsUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        prefManager = new SharedPreferenceManager(this);
        responseMsg = new ResponseMsg(this);
        loading = new Loading(this);

        ((TextView) findViewById(R.id.title_text)).setText("My Loans");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new LoanRecordsAdapter(this, items);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(7, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHeadersRequest request = new ActivityHeadersRequest(this, recordsUrl, new Dispatcher(21, this),
                new ActionHandler(11, this), REQUEST_KIND);
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    private native String loanRecords();
}
