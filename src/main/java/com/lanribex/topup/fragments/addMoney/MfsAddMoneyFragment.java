package com.lanribex.topup.fragments.addMoney;

import policy.RetryConfig;

import controllers.MfsAddMoneyController;

import app.topup.callbacks.ActivityHeadersRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.lanribex.topup.adapters.MobileGatewayAdapter;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import M3.FcmPayloadHandler;

import network.RequestQueue;

import http.ApiRequest;

public class MfsAddMoneyFragment extends Fragment {

    public static final int defaultValue;
    public TextView emptyText;
    public MobileGatewayAdapter adapter;
    public ArrayList methods;
    public String methodsInfo;
    public SharedPreferenceManager prefs;
    public RecyclerView recyclerView;
    public ResponseMsg responseMsg;

    static {
        defaultValue = 0;
        // The library must be loaded before mfsMethods() is first called from t().
        System.loadLibrary("native-lib");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {


        View v = inflater.inflate(2131558516, container, false);

        // the endpoint is built from the three native parts
        String[] mobileGatewaysInfo = mfsMethods().split(":");
        // The native value splits as "a:b:c". Base.decode(a, b) + c becomes the endpoint, so
        // "p:q:r" gives Base.decode("p", "q") + "r". Any other part count, including a dropped
        // trailing empty part, leaves methodsInfo unset.
        if (mobileGatewaysInfo.length==3) {

            methodsInfo =  Base.decode(mobileGatewaysInfo[0], mobileGatewaysInfo[1])+mobileGatewaysInfo[2];
        }


        recyclerView = v.findViewById(2131362303);
        emptyText = v.findViewById(2131362465);

        Context con_1 = requireContext();
        prefs  = new SharedPreferenceManager(con_1);
        Context con_2 = requireContext();
        responseMsg = new  ResponseMsg(con_2);

        // The adapter holds this same list, so adding to methods and notifying the adapter updates
        // the grid.
        this.methods = new ArrayList<>();
        Context con_3 =requireContext();
        ArrayList ar = methods;
        MfsAddMoneyController ca = new MfsAddMoneyController(this);
        adapter = new MobileGatewayAdapter(con_3,ar,ca);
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
        // methodsInfo must already be set by t().
        final RequestQueue queue = c_2.x(requireContext());
        ApiRequest apiRequest = new  ActivityHeadersRequest(this,
                methodsInfo,
                new FcmPayloadHandler(7, this),
                new MfsAddMoneyController(this),
                23

        );
        apiRequest.retryPolicy = new RetryConfig(10000);
        queue.add(apiRequest);
    }

    private native String mfsMethods();
}
