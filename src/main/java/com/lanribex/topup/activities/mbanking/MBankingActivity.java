/*
 * Shows a one-column list of mobile banking entries for the country passed in the launching
 * intent. onCreate reads the country_id and currency extras and builds the endpoint from the
 * native string. It also binds the RecyclerView to an adapter over the public items list. Each
 * onResume queues a request to endpoint plus "/" plus the country id. The response goes to a
 * Dispatcher and failures go to an MBankingErrorListener, both of which receive this activity and
 * so can reach its public fields. onDestroy stops the queue.
 */
package com.lanribex.topup.activities.mbanking;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.Dispatcher;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.mBankingAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import app.topup.callbacks.ActivityHeadersRequest;

import java.util.ArrayList;

import app.ui.listeners.MBankingErrorListener;

import com.android.volley.DefaultRetryPolicy;

public class MBankingActivity extends AppCompatActivity {
    // Provides the native endpoint getter below.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Defaults to 0 when the intent has no country_id extra, so the request path then ends in
     * "/0".
     */
    public int countryId;
    /**
     * The adapter is given this same list instance, so entries added here and announced to the
     * adapter become the rows on screen.
     */
    public ArrayList items;
    public mBankingAdapter adapter;
    public String endpoint, currency;

    public RecyclerView recyclerView;
    public ResponseMsg responseMsg;
    public SharedPreferenceManager preferenceManager;
    public RequestQueue requestQueue;


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Passing false makes the status bar draw light icons, which suit the dark area behind the
        // edge-to-edge content.
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        wic.setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_m_banking);

        // Padding the root by the system-bar insets keeps content out from under the status and
        // navigation bars. Returning the insets unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        if (getIntent()!= null){

            countryId = getIntent().getIntExtra("country_id",0);
            currency = getIntent().getStringExtra("currency");
        }
        // The native value holds three colon-separated parts of the endpoint.
        String[] parts_of_urls = mfs().split(":");
        // endpoint is set only when the split yields exactly three parts; otherwise it keeps its
        // default of null.
        if (parts_of_urls.length==3) {

            // Base.decode receives the first two parts, and the third part is appended to its
            // result unchanged.
            endpoint = Base.decode(parts_of_urls[0], parts_of_urls[1]) + parts_of_urls[2];
        }

        recyclerView = findViewById(R.id.recycler_view);
        preferenceManager = new SharedPreferenceManager(this);
        new Loading(this);
        responseMsg = new ResponseMsg(this);

        items = new ArrayList();
        adapter = new mBankingAdapter(this, items,new MBankingErrorListener(this));
        // A grid with a span count of 1 lays items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 13 off-screen item views ready before they are handed back for recycling.
        recyclerView.setItemViewCacheSize(13);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.close_dialog).setOnClickListener(v -> finish());

    }

    @Override
    public final void onResume() {

        super.onResume();
        // A new request is built on each resume, so coming back to this screen reloads the list.
        // With country 7 the URL is endpoint + "/7".
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        Request<?> arrayRequest = new ActivityHeadersRequest(
                this,
                endpoint+"/"+countryId,
                new Dispatcher(22, this),
                new MBankingErrorListener(this),
                10
        );

        // Each attempt waits 10000 ms, with Volley's default retry count and backoff multiplier.
        // With a multiplier of 1, a second attempt waits 20000 ms.
        arrayRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(arrayRequest);

    }

    /**
     * Returns the colon-separated endpoint string that onCreate splits.
     */
    private native String mfs();

    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            // Stops the queue's dispatchers so no queued request is still sent for this activity
            // after it is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
