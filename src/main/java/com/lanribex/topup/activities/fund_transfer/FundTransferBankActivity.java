package com.lanribex.topup.activities.fund_transfer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;
import app.dispatch2.Dispatcher;
import app.topup.callbacks.ActivityHeadersRequest;

import base.ActivityContext;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.BanksAdapter;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.Banks;
import com.lanribex.topup.utils.Base;
import com.lanribex.topup.utils.ErrorMessage;

import java.util.ArrayList;

import fundtransfer.FundTransferController;

/**
 * The banks of the country picked on the fund transfer country screen (extras country_id,
 * country_name, currency). Dispatcher kind 17 fills the list; a bank opens FundTransferActivity.
 */
public class FundTransferBankActivity extends ActivityContext {
    static {
        System.loadLibrary("native-lib");
    }

    public static final int DEFAULT_FLAG = 0;
    public static int initialValue;
    /** ActivityHeadersRequest's kind for this screen. */
    public static final int REQUEST_KIND = 7;

    public final ArrayList<Banks> items = new ArrayList<>();
    public BanksAdapter adapter;
    public RecyclerView recyclerView;
    public SharedPreferenceManager prefManager;
    public ResponseMsg responseMsg;
    public int countryId;
    public String countryName, currency, banksUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(15));

        countryId = getIntent().getIntExtra("country_id", 0);
        countryName = getIntent().getStringExtra("country_name");
        currency = getIntent().getStringExtra("currency");
        String[] parts = banks().split(":");
        if (parts.length == 3) {
            banksUrl = Base.decode(parts[0], parts[1]) + parts[2] + "/" + countryId;
        }
        prefManager = new SharedPreferenceManager(this);
        responseMsg = new ResponseMsg(this);

        ((TextView) findViewById(R.id.title_text)).setText(countryName);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BanksAdapter(this, items, new FundTransferController(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(5, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHeadersRequest request = new ActivityHeadersRequest(this, banksUrl, new Dispatcher(17, this),
                error -> {
                    responseMsg.show();
                    responseMsg.showMessage("Error", ErrorMessage.of(error));
                    responseMsg.bindCloseListener();
                }, REQUEST_KIND);
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    private native String banks();
}
