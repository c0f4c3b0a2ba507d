/*
 * Lists the banks of one country for a fund transfer. onCreate reads the country from the intent,
 * builds the banks URL with the country id appended, and wires the list through
 * ListScreenActivity.setUpList with ClickHandler kind 5. Each onResume reloads the list through
 * loadList with Dispatcher kind 17. The adapter gets a FundTransferController bound to this
 * screen.
 */
package com.lanribex.topup.activities.fund_transfer;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.callbacks.CaseListener;
import app.callbacks.ClickHandler;
import app.dispatch2.Dispatcher;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.ListScreenActivity;
import com.lanribex.topup.adapters.BanksAdapter;
import com.lanribex.topup.models.Banks;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import fundtransfer.FundTransferController;

/**
 * The banks of the country picked on the fund transfer country screen (extras country_id,
 * country_name, currency). Dispatcher kind 17 fills the list; a bank opens FundTransferActivity.
 */
public class FundTransferBankActivity extends ListScreenActivity {
    /** ActivityHeadersRequest's kind for this screen. */
    public static final int REQUEST_KIND = 7;

    public final ArrayList<Banks> items = new ArrayList<>();
    public BanksAdapter adapter;
    public int countryId;
    /**
     * banksUrl stays null unless the native string splits into exactly three parts.
     */
    public String countryName, currency, banksUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list);
        // CaseListener kind 15 receives the root view's window insets after edge-to-edge is
        // enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new CaseListener(15));

        countryId = getIntent().getIntExtra("country_id", 0);
        countryName = getIntent().getStringExtra("country_name");
        currency = getIntent().getStringExtra("currency");
        // The native value must have exactly two colons; with any other count the URL is not
        // built.
        String[] parts = banks().split(":");
        if (parts.length == 3) {
            // The first two parts go through Base.decode, the third is appended as is, and then
            // "/" and the country id, for example "/14" when country_id is 14; a missing
            // country_id gives "/0".
            banksUrl = Base.decode(parts[0], parts[1]) + parts[2] + "/" + countryId;
        }
        adapter = new BanksAdapter(this, items, new FundTransferController(this));
        setUpList(countryName, adapter, new ClickHandler(5, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading in onResume rather than onCreate refreshes the banks each time the user comes
        // back from a transfer; REQUEST_KIND tells the request which screen it serves.
        loadList(banksUrl, new Dispatcher(17, this), REQUEST_KIND);
    }

    private native String banks();
}
