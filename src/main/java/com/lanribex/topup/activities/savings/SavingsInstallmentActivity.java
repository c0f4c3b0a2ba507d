/*
 * Lists the user's savings installments in a RecyclerView. onCreate builds req from a native
 * string, shows the loading indicator and sends one ActivityHeadersRequest, with Dispatcher 29 and
 * ActionHandler 13, on a new Volley queue. It then attaches an InstallmentAdapter over the
 * installments list, which is empty at that point. The request is sent only from onCreate, so the
 * list is fetched once per activity instance rather than on every resume.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.callbacks.ClickHandler;
import app.dispatch.ActionHandler;
import app.ui.listeners.ActivityInsetsListener;
import app.topup.callbacks.ActivityHeadersRequest;
import app.dispatch2.Dispatcher;

import com.lanribex.topup.R;
import com.lanribex.topup.adapters.InstallmentAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

public class SavingsInstallmentActivity extends AppCompatActivity {
    static {
        System.loadLibrary("native-lib");
    }

    private native String savingsInstallments();
    public String req;
    public SharedPreferenceManager sp;
    public Loading loading;
    public ResponseMsg responseMsg;
    public RecyclerView installment_list;
    /**
     * This is the same list object the adapter holds, so items added to it only appear once the
     * adapter is notified.
     */
    public ArrayList installments;
    public InstallmentAdapter adapter;
    public RequestQueue requestQueue;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_savings_installment);
        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActivityInsetsListener(6));
        // Same rule as the other savings screens: exactly three colon-separated pieces, else req
        // stays null.
        String[] parts = savingsInstallments().split(":");
        if (parts.length == 3) {
            req = Base.decode(parts[0], parts[1]) + parts[2];
        }
        installment_list = findViewById(R.id.recyclerView);
        responseMsg = new ResponseMsg(SavingsInstallmentActivity.this);
        sp = new SharedPreferenceManager(SavingsInstallmentActivity.this);
        View back = findViewById(R.id.btnBack);
        back.setOnClickListener(new ClickHandler(10, SavingsInstallmentActivity.this));
        installments = new ArrayList<>();

        loading = new Loading(SavingsInstallmentActivity.this);

        // The loading indicator is shown before the request is queued. The answer's Dispatcher or
        // ActionHandler 13 hides it again.
        loading.show();

        String url = req;

        ActivityHeadersRequest request = new ActivityHeadersRequest(SavingsInstallmentActivity.this, url, new Dispatcher(29, SavingsInstallmentActivity.this), new ActionHandler(13, SavingsInstallmentActivity.this), 13);

        // The adapter is attached after the request is queued. Volley delivers responses on the
        // main thread, so none can arrive before onCreate returns and the adapter is in place.
        requestQueue = Volley.newRequestQueue(SavingsInstallmentActivity.this);
        requestQueue.add(request);
        adapter = new InstallmentAdapter(SavingsInstallmentActivity.this, installments);
        LinearLayoutManager manager = new LinearLayoutManager(SavingsInstallmentActivity.this);
        installment_list.setLayoutManager(manager);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes do not trigger a re-measure of the list.
        installment_list.setHasFixedSize(true);

        // Keeps up to 13 off-screen item views ready to reuse without rebinding.
        installment_list.setItemViewCacheSize(13);
        installment_list.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            // Ends the cache and network dispatcher threads that newRequestQueue started for this
            // screen.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
