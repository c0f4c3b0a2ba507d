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
import com.lanribex.topup.adapters.InstallmentAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.Installment;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

/**
 * Loan installments (Dispatcher kind 19 fills them, ActionHandler 10 shows errors). The loan list
 * opens it without saying which loan, so the server's list for the user is shown.
 */
public class InstallmentsActivity extends ActivityContext {
    static {
        System.loadLibrary("native-lib");
    }

    public static int initialValue;
    /** ActivityHeadersRequest's kind for this screen. */
    public static final int REQUEST_KIND = 8;

    public final ArrayList<Installment> items = new ArrayList<>();
    public InstallmentAdapter adapter;
    public RecyclerView recyclerView;
    public SharedPreferenceManager prefManager;
    public ResponseMsg responseMsg;
    /** Shown while the list loads; closed by DelayedTask kind 4 or by the error. */
    public Loading progressDialog;
    public String installmentsUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(26));

        String[] parts = installments().split(":");
        if (parts.length == 3) {
            installmentsUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        prefManager = new SharedPreferenceManager(this);
        responseMsg = new ResponseMsg(this);
        progressDialog = new Loading(this);

        ((TextView) findViewById(R.id.title_text)).setText("Installments");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InstallmentAdapter(this, items);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(6, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        progressDialog.show();
        ActivityHeadersRequest request = new ActivityHeadersRequest(this, installmentsUrl, new Dispatcher(19, this),
                new ActionHandler(10, this), REQUEST_KIND);
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    private native String installments();
}
