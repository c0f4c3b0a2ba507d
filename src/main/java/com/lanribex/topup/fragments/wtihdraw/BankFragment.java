package com.lanribex.topup.fragments.wtihdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.callbacks.ActivityHeadersRequest;

import com.android.volley.toolbox.Volley;
import com.lanribex.topup.R;
import com.lanribex.topup.adapters.BankWithdrawAdapter;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.BankWithdraw;
import com.lanribex.topup.utils.Base;

import java.util.ArrayList;

import M3.FcmPayloadHandler;
import withdraw.BankWithdrawController;

/**
 * Withdraw tab listing the banks (FcmPayloadHandler kind 13 fills them); a bank opens the bank
 * withdraw form. The list loads each time the tab shows.
 */
public class BankFragment extends Fragment {
    static {
        System.loadLibrary("native-lib");
    }

    public static final int NO_FLAG = 0;
    /** ActivityHeadersRequest's kind for this tab (prefs' token, code-key through E()). */
    public static final int REQUEST_KIND = 27;

    public final ArrayList<BankWithdraw> banks = new ArrayList<>();
    public BankWithdrawAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public SharedPreferenceManager prefs;
    public ResponseMsg responseMsg;
    public String listUrl;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_list, container, false);
        String[] parts = withdrawBanks().split(":");
        if (parts.length == 3) {
            listUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        prefs = new SharedPreferenceManager(requireContext());
        responseMsg = new ResponseMsg(requireContext());
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyText = view.findViewById(R.id.empty_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        adapter = new BankWithdrawAdapter(requireContext(), banks, new BankWithdrawController(this));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHeadersRequest request = new ActivityHeadersRequest(this, listUrl,
                new FcmPayloadHandler(13, this), new BankWithdrawController(this), REQUEST_KIND);
        request.setShouldCache(false);
        Volley.newRequestQueue(requireContext()).add(request);
    }

    /** The hosting activity (ActivityHeadersRequest takes the package name from it). */
    public final FragmentActivity E() {
        return requireActivity();
    }

    private native String withdrawBanks();
}
