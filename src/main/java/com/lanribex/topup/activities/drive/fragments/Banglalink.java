package com.lanribex.topup.activities.drive.fragments;

import app.dispatch.ActionHandler;
import app.topup.callbacks.ActivityHeadersRequest;

import adapters.ItemAdapter;

import drivelisteners.BanglalinkListener;

import com.android.volley.DefaultRetryPolicy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.extras.DrivePurchase;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import com.android.volley.RequestQueue;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

/**
 * Drive pager tab page. It builds its key from native code in onCreateView and queues a new request
 * whenever onResume runs.
 */
public class Banglalink extends Fragment {

    static {
        // Loads the library that provides loadPackages before onCreateView calls it.
        System.loadLibrary("native-lib");
    }
    public ItemAdapter adapter;
    public DrivePurchase drivePurchase;
    public ResponseMsg responseMsg;
    public RecyclerView recyclerView;
    public SharedPreferenceManager preferenceManager;
    public ArrayList items;
    public String lookupKey;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banglalink, container, false);

        // Builds the lookup key from the parts returned by native code
        String rawLookup = loadPackages();
        String[] parts = rawLookup.split(":");
        // Needs exactly three parts. With two or four, lookupKey stays null and onResume sends the
        // request with that null key.
        if (parts.length == 3) {
            this.lookupKey = Base.decode(parts[0], parts[1]) + parts[2];
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        drivePurchase = new DrivePurchase(requireContext());
        new Loading(requireContext());
        responseMsg = new ResponseMsg(requireContext());
        preferenceManager = new SharedPreferenceManager(requireContext());
        items = new ArrayList<>();
        // The adapter shares the items list created above.
        adapter = new ItemAdapter(requireContext(), items, new BanglalinkListener(this));

        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
        // Caches 13 offscreen item views rather than rebinding them.
        recyclerView.setItemViewCacheSize(13);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();


        // The queue comes from the fragment's context via requireContext().
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());

        // Build the request
        Request<?> stringRequest = new ActivityHeadersRequest(
                this,
                lookupKey,
                new BanglalinkListener(this),
                new ActionHandler(6,this),
                3
        );

        // The retry policy is set after construction and before add.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    private native String loadPackages();

}
