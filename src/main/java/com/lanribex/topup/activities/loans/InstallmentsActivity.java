/*
 * Lists the user's loan installments. onCreate builds the URL from a native string and sets up the
 * list with ClickHandler kind 6. Each onResume shows the loading dialog and then reloads through
 * loadList, where Dispatcher kind 19 handles the answer and ActionHandler kind 10 handles errors.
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
import com.lanribex.topup.adapters.InstallmentAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.models.Installment;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

/**
 * Loan installments (Dispatcher kind 19 fills them, ActionHandler 10 shows errors). The loan list
 * opens it without saying which loan, so the server's list for the user is shown.
 */
public class InstallmentsActivity extends ListScreenActivity {
    /** ActivityHeadersRequest's kind for this screen. */
    public static final int REQUEST_KIND = 8;

    public final ArrayList<Installment> items = new ArrayList<>();
    public InstallmentAdapter adapter;
    /** Shown while the list loads; closed by DelayedTask kind 4 or by the error. */
    public Loading progressDialog;
    /**
     * Null unless the native string splits into exactly three parts.
     */
    public String installmentsUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(26));

        // The first two colon-separated parts go through Base.decode and the third is appended
        // unchanged.
        String[] parts = installments().split(":");
        if (parts.length == 3) {
            installmentsUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        progressDialog = new Loading(this);
        adapter = new InstallmentAdapter(this, items);
        setUpList("Installments", adapter, new ClickHandler(6, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog is shown before the request so it covers the whole load; the handlers named
        // on progressDialog close it.
        progressDialog.show();
        // This screen passes an error handler to loadList, unlike the fund-transfer bank list,
        // which passes only the success handler and the kind.
        loadList(installmentsUrl, new Dispatcher(19, this), new ActionHandler(10, this), REQUEST_KIND);
    }

    private native String installments();
}
