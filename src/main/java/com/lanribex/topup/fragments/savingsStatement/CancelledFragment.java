package com.lanribex.topup.fragments.savingsStatement;

import app.dispatch.ActionHandler;

import policy.RetryConfig;

import app.topup.callbacks.ActivityHeadersRequest;

import M3.FcmPayloadHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.lanribex.topup.adapters.ScAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import network.RequestQueue;

import http.ApiRequest;

public class CancelledFragment extends Fragment {

    public static final int defaultValue;
    public ScAdapter adapter;
    public ArrayList items;
    public RecyclerView recyclerView;
    public String statusInfo;
    public RequestQueue queue;
    public SharedPreferenceManager prefs;
    public ResponseMsg responseMsg;

    static {
        defaultValue = 0;
        // The library must be loaded before rejected() is first called from B().
        System.loadLibrary("native-lib");
    }

    /**
     * B() builds the endpoint, helpers and list, while t() only inflates the layout.
     */
    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {

        // the endpoint is built from the three native parts
        String[] rejectedInfo = rejected().split(":");
        // The native value splits as "a:b:c", and statusInfo becomes Base.decode(a, b) + c. For
        // example, "p:q:r" gives Base.decode("p", "q") + "r". Any other part count leaves
        // statusInfo unset.
        if (rejectedInfo.length==3) {
            statusInfo = Base.decode(rejectedInfo[0], rejectedInfo[1])+rejectedInfo[2];

        }

        recyclerView = view.findViewById(2131362569);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        Context con_1 = requireContext();
        prefs  = new SharedPreferenceManager(con_1);
        Context con_2 = requireContext();
        new Loading(con_2);
        Context con_3 = requireContext();
        responseMsg = new ResponseMsg(con_3);

        // ScAdapter gets this same list by reference, so items added here show once it is
        // notified.
        this.items = new ArrayList<>();
        Context  context = getContext();
        ArrayList arr = items;
        // The adapter's context comes from getContext(), while the helpers above use requireContext().
        ScAdapter sc = new ScAdapter();
        sc.context = context;
        sc.items = arr;
        adapter = sc;
        recyclerView.setAdapter(sc);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View v = inflater.inflate(2131558512, container, false);
        return v;
    }

    @Override
    public final void onResume() {
        // statusInfo is read here, so B() must have run first. Otherwise the request carries an
        // unset endpoint.
        super.onResume();
        if (queue == null) {
            queue = c_2.x(requireContext());
        }
        ApiRequest apiRequest = new  ActivityHeadersRequest(this,
                statusInfo,
                new FcmPayloadHandler(9, this),
                new ActionHandler(18, this),
                24
        );
        apiRequest.retryPolicy = new RetryConfig(10000);
        queue.add(apiRequest);
    }

    private native String rejected();

    @Override
    public final void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
