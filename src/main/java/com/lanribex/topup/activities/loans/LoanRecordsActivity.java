/*
 * Lists the user's loans, and a tap opens that loan's installments through ClickHandler kind 7.
 * onCreate builds the records URL and the list, and each onResume reloads it through loadList with
 * Dispatcher kind 21 for answers and ActionHandler kind 11 for errors.
 */
package com.lanribex.topup.activities.loans;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;
import app.dispatch.ActionHandler;
import app.dispatch2.Dispatcher;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ListScreenActivity;
import com.lanribex.topup.adapters.LoanRecordsAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.models.LoanRecords;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

/**
 * The user's loans (Dispatcher kind 21 fills them, ActionHandler 11 shows errors); a loan opens its
 * installments.
 */
public class LoanRecordsActivity extends ListScreenActivity {
    /** ActivityHeadersRequest's kind for this screen. */
    public static final int REQUEST_KIND = 9;

    public final ArrayList<LoanRecords> items = new ArrayList<>();
    public LoanRecordsAdapter adapter;
    /** Closed after each answer (DelayedTask kind 5); like the savings home it is not shown first. */
    public Loading loading;
    public String recordsUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(28));

        // A native string with other than three colon-separated parts leaves recordsUrl null; the
        // first two parts are decoded together and the third is appended.
        String[] parts = loanRecords().split(":");
        if (parts.length == 3) {
            recordsUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        // Created here, but onResume never shows it before loading, unlike the installments
        // screen.
        loading = new Loading(this);
        adapter = new LoanRecordsAdapter(this, items);
        setUpList("My Loans", adapter, new ClickHandler(7, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loaded on each resume so the list reflects changes made while this screen was hidden.
        loadList(recordsUrl, new Dispatcher(21, this), new ActionHandler(11, this), REQUEST_KIND);
    }

    private native String loanRecords();
}
