/*
 * Plugs the bank withdraw tab into WithdrawListFragment. It supplies the endpoint string from the
 * native withdrawBanks, a BankWithdrawAdapter over its banks list, a new BankWithdrawController as
 * the error listener of each request, and the kinds 13 and 27, which the base class passes on.
 */
package com.lanribex.topup.fragments.wtihdraw;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.lanribex.topup.adapters.BankWithdrawAdapter;
import com.lanribex.topup.models.BankWithdraw;

import java.util.ArrayList;

import withdraw.BankWithdrawController;

/**
 * Withdraw tab listing the banks (FcmPayloadHandler kind 13 fills them); a bank opens the bank
 * withdraw form. The list loads each time the tab shows.
 */
public class BankFragment extends WithdrawListFragment {
    /** ActivityHeadersRequest's kind for this tab (prefs' token, code-key through requireActivity()). */
    public static final int REQUEST_KIND = 27;

    /**
     * The adapter is built over this list object, so entries added to it show in the adapter.
     */
    public final ArrayList<BankWithdraw> banks = new ArrayList<>();
    public BankWithdrawAdapter adapter;

    @Override
    String endpoint() { return withdrawBanks(); }

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        // The adapter gets its own BankWithdrawController, separate from the one that controller()
        // makes for each list request.
        adapter = new BankWithdrawAdapter(requireContext(), banks, new BankWithdrawController(this));
        return adapter;
    }

    @Override
    Response.ErrorListener controller() { return new BankWithdrawController(this); }

    @Override
    int payloadKind() { return 13; }

    @Override
    int requestKind() { return REQUEST_KIND; }

    private native String withdrawBanks();
}
