package com.lanribex.topup.activities.drive.fragments;

import app.dispatch.ActionHandler;
import app.topup.callbacks.ActivityHeadersRequest;

import adapters.ItemAdapter;

import drivelisteners.GrameenListener;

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
 * Drive pager tab page. Its key comes from native code in onCreateView, and each call to onResume
 * queues another request.
 */
public class Grameen extends Fragment {

    static {
        // Loads the library backing loadPackages, which onCreateView calls.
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
        View view = inflater.inflate(R.layout.fragment_grameen, container, false);

        // Builds the lookup key from the parts returned by native code
        String rawLookup = loadPackages();
        String[] parts = rawLookup.split(":");
        // Anything but three colon-separated parts leaves lookupKey null. The request in onResume
        // is still built with that null key.
        if (parts.length == 3) {
            this.lookupKey = Base.decode(parts[0], parts[1]) + parts[2];
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        drivePurchase = new DrivePurchase(requireContext());
        new Loading(requireContext());
        responseMsg = new ResponseMsg(requireContext());
        preferenceManager = new SharedPreferenceManager(requireContext());
        items = new ArrayList<>();
        // The adapter holds the same items list created above.
        adapter = new ItemAdapter(requireContext(), items, new GrameenListener(this));

        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
        // Keeps 13 offscreen item views cached instead of rebinding them.
        recyclerView.setItemViewCacheSize(13);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();


        // Uses the fragment's context through requireContext() to get the request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());

        // Build the request
        Request<?> stringRequest = new ActivityHeadersRequest(
                this,
                lookupKey,
                new GrameenListener(this),
                new ActionHandler(7,this),
                4
        );

        // The retry policy is swapped in before the request joins the queue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    private native String loadPackages();
}
