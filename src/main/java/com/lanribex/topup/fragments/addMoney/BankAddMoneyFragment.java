package com.lanribex.topup.fragments.addMoney;

import app.topup.callbacks.ActivityHeadersRequest;

import controllers.BankAddMoneyController;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.BankGatewayAdapter;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import M3.FcmPayloadHandler;

public class BankAddMoneyFragment extends Fragment {

    public TextView emptyText;
    public BankGatewayAdapter adapter;
    public ArrayList gateways;
    public String gatewayUrl;
    public SharedPreferenceManager prefs;
    public RecyclerView recyclerView;
    public ResponseMsg responseDialog;

    static {
        // The library must be loaded before bankGateways() is first called from onCreateView().
        System.loadLibrary("native-lib");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_bank_add_money, container, false);

        // the endpoint is built from the three native parts
        String[] gatewayParts = bankGateways().split(":");
        // The native value splits as "a:b:c". a and b go through Base.decode and c is appended as
        // is, so "p:q:r" gives Base.decode("p", "q") + "r". Any other part count leaves
        // gatewayUrl unset. That includes a trailing empty part, which split drops.
        if (gatewayParts.length==3) {
            gatewayUrl = Base.decode(gatewayParts[0], gatewayParts[1])+gatewayParts[2];


        }

        recyclerView = v.findViewById(R.id.gatewayRecycler);
        emptyText = v.findViewById(R.id.gatewayEmpty);
        new Loading(requireContext());
        prefs  = new SharedPreferenceManager(requireContext());
        responseDialog = new ResponseMsg(requireContext());

        // The adapter receives this same list instance, so entries added to gateways appear after
        // the adapter is notified.
        gateways = new ArrayList<>();
        adapter = new BankGatewayAdapter(requireContext(), gateways, new BankAddMoneyController(this));
        requireActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 13 off-screen item views cached before they go back to the shared pool.
        recyclerView.setItemViewCacheSize(13);
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();

        ActivityHeadersRequest apiRequest = new ActivityHeadersRequest(this,
                gatewayUrl,
                new FcmPayloadHandler(6, this),
                new BankAddMoneyController(this),
                22);
        apiRequest.setShouldCache(false);
        // The request is built on every call but queued only when isAdded() is true and getContext() is non-null.
        if ((isAdded()) && (getContext() != null)) {
            RequestQueue queue = Volley.newRequestQueue(requireContext());
            queue.add(apiRequest);
        }
    }

    private native String bankGateways();
}
