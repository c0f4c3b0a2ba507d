/*
 * Shows the list of countries offered for mobile banking. onCreate builds the endpoint from the
 * native string and binds a one-column RecyclerView to a CountryAdapter over the public items
 * list. Every onResume queues a request to that endpoint. Its response goes to a Dispatcher, and
 * its errors go to an MfsCountryClickListener. Another MfsCountryClickListener is also the
 * adapter's item listener, and both receive this activity. onDestroy stops the queue.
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
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import app.topup.callbacks.ActivityHeadersRequest;

import java.util.ArrayList;

import app.ui.listeners.MfsCountryClickListener;

import com.android.volley.DefaultRetryPolicy;

public class MfsCountryActivity extends AppCompatActivity {
    // Provides the native endpoint getter below.
    static {
        System.loadLibrary("native-lib");
    }


    /**
     * The adapter holds this same list instance, so whatever fills it and notifies the adapter
     * decides the rows shown.
     */
    public ArrayList items;
    public CountryAdapter adapter;
    public String endpoint;
    public RecyclerView recyclerView;
    public ResponseMsg responseMsg;
    public SharedPreferenceManager preferenceManager;
    public RequestQueue requestQueue;


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        wic.setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_mfs_country);

        // Pads the root by the system-bar insets so edge-to-edge content stays clear of the bars.
        // The insets are returned so child views also receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The native value holds three colon-separated parts of the endpoint.
        String[] parts_of_urls = mfsCountry().split(":");
        // endpoint is assigned only for exactly three parts; with any other count it stays null.
        if (parts_of_urls.length==3) {

            // The first two parts go through Base.decode, and the third is appended to the result
            // as is.
            endpoint = Base.decode(parts_of_urls[0], parts_of_urls[1]) + parts_of_urls[2];
        }

        recyclerView = findViewById(R.id.recycler_view_country);
        preferenceManager = new SharedPreferenceManager(this);
        new Loading(this);
        responseMsg = new ResponseMsg(this);

        items = new ArrayList();
        adapter = new CountryAdapter(this, items,new MfsCountryClickListener(this));
        // A span count of 1 puts each country on its own row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        // Up to 13 off-screen row views are kept before recycling.
        recyclerView.setItemViewCacheSize(13);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.close_dialog).setOnClickListener(v -> finish());

    }

    @Override
    public final void onResume() {

        super.onResume();
        // The queue is created once and then reused on later resumes, so returning to the screen
        // adds a new request to the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        Request<?> arrayRequest = new ActivityHeadersRequest(
                this,
                endpoint,
                new Dispatcher(23, this),
                new MfsCountryClickListener(this),
                11
        );

        // 10000 ms per attempt, with Volley's default retry count and backoff multiplier.
        arrayRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(arrayRequest);
    }


    /**
     * Supplies the colon-separated string split in onCreate.
     */
    private native String mfsCountry();

    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            // Halts the queue's dispatchers so requests still pending are not sent after the
            // screen closes.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
