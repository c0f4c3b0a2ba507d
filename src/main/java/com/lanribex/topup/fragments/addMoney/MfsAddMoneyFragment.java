package com.lanribex.topup.fragments.addMoney;

import controllers.MfsAddMoneyController;

import app.topup.callbacks.ActivityHeadersRequest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.MobileGatewayAdapter;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import M3.FcmPayloadHandler;

public class MfsAddMoneyFragment extends Fragment {

    public TextView emptyText;
    public MobileGatewayAdapter adapter;
    public ArrayList methods;
    public String methodsUrl;
    public SharedPreferenceManager prefs;
    public RecyclerView recyclerView;
    public ResponseMsg responseMsg;

    static {
        // The library must be loaded before mfsMethods() is first called from onCreateView().
        System.loadLibrary("native-lib");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_mfs_add_money, container, false);

        // the endpoint is built from the three native parts
        String[] methodsParts = mfsMethods().split(":");
        // The native value splits as "a:b:c". Base.decode(a, b) + c becomes the endpoint, so
        // "p:q:r" gives Base.decode("p", "q") + "r". Any other part count, including a dropped
        // trailing empty part, leaves methodsUrl unset.
        if (methodsParts.length==3) {

            methodsUrl =  Base.decode(methodsParts[0], methodsParts[1])+methodsParts[2];
        }


        recyclerView = v.findViewById(R.id.gatewayRecycler);
        emptyText = v.findViewById(R.id.gatewayEmpty);

        prefs  = new SharedPreferenceManager(requireContext());
        responseMsg = new  ResponseMsg(requireContext());

        // The adapter holds this same list, so adding to methods and notifying the adapter updates
        // the grid.
        this.methods = new ArrayList<>();
        adapter = new MobileGatewayAdapter(requireContext(), methods, new MfsAddMoneyController(this));
        requireActivity();
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 13 off-screen item views cached before they go back to the shared pool.
        recyclerView.setItemViewCacheSize(13);
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public final void onResume() {

        super.onResume();
        // Unlike BankAddMoneyFragment, this always queues the request, with no isAdded() or getContext() check.
        // methodsUrl must already be set by onCreateView().
        final RequestQueue queue = Volley.newRequestQueue(requireContext());
        ActivityHeadersRequest apiRequest = new  ActivityHeadersRequest(this,
                methodsUrl,
                new FcmPayloadHandler(7, this),
                new MfsAddMoneyController(this),
                23

        );
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(apiRequest);
    }

    private native String mfsMethods();
}
