package com.lanribex.topup.fragments.savingsStatement;

import app.dispatch.ActionHandler;

import app.topup.callbacks.ActivityHeadersRequest;

import M3.FcmPayloadHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.ScAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

public class CancelledFragment extends Fragment {

    public ScAdapter adapter;
    public ArrayList items;
    public RecyclerView recyclerView;
    public String statusUrl;
    public RequestQueue queue;
    public SharedPreferenceManager prefs;
    public ResponseMsg responseMsg;

    static {
        // The library must be loaded before rejected() is first called from onViewCreated().
        System.loadLibrary("native-lib");
    }

    /**
     * onViewCreated() builds the endpoint, helpers and list, while onCreateView() only inflates
     * the layout.
     */
    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {

        // the endpoint is built from the three native parts
        String[] endpointParts = rejected().split(":");
        // The native value splits as "a:b:c", and statusUrl becomes Base.decode(a, b) + c. For
        // example, "p:q:r" gives Base.decode("p", "q") + "r". Any other part count leaves
        // statusUrl unset.
        if (endpointParts.length==3) {
            statusUrl = Base.decode(endpointParts[0], endpointParts[1])+endpointParts[2];

        }

        recyclerView = view.findViewById(R.id.savingsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        prefs  = new SharedPreferenceManager(requireContext());
        new Loading(requireContext());
        responseMsg = new ResponseMsg(requireContext());

        // ScAdapter gets this same list by reference, so items added here show once it is
        // notified.
        this.items = new ArrayList<>();
        // The adapter's context comes from getContext(), while the helpers above use requireContext().
        adapter = new ScAdapter();
        adapter.context = getContext();
        adapter.items = items;
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cancelled, container, false);
        return v;
    }

    @Override
    public final void onResume() {
        // statusUrl is read here, so onViewCreated() must have run first. Otherwise the request
        // carries an unset endpoint.
        super.onResume();
        if (queue == null) {
            queue = Volley.newRequestQueue(requireContext());
        }
        ActivityHeadersRequest apiRequest = new  ActivityHeadersRequest(this,
                statusUrl,
                new FcmPayloadHandler(9, this),
                new ActionHandler(18, this),
                24
        );
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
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
