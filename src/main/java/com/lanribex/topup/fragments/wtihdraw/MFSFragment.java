/*
 * Plugs the MFS withdraw tab into WithdrawListFragment. It supplies the endpoint string from the
 * native withdrawMfs, a MobileWithdrawAdapter over its methods list, a new MfsWithdrawController
 * as the error listener of each request, and the kinds 14 and 28, which the base class passes on
 * unchanged.
 */
package com.lanribex.topup.fragments.wtihdraw;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.lanribex.topup.adapters.MobileWithdrawAdapter;
import com.lanribex.topup.models.MobileWithdraw;

import java.util.ArrayList;

import withdraw.MfsWithdrawController;

/**
 * Withdraw tab listing the mobile wallets (FcmPayloadHandler's default kind fills them); a wallet
 * opens the MFS withdraw form. The list loads each time the tab shows.
 */
public class MFSFragment extends WithdrawListFragment {
    /** ActivityHeadersRequest's kind for this tab (prefs' token, code-key through requireActivity()). */
    public static final int REQUEST_KIND = 28;

    /**
     * The adapter is built over this list object, so entries added to it show in the adapter.
     */
    public final ArrayList<MobileWithdraw> methods = new ArrayList<>();
    public MobileWithdrawAdapter adapter;

    @Override
    String endpoint() { return withdrawMfs(); }

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        // The adapter gets its own MfsWithdrawController, separate from the one that controller()
        // makes for each list request.
        adapter = new MobileWithdrawAdapter(requireContext(), methods, new MfsWithdrawController(this));
        return adapter;
    }

    @Override
    Response.ErrorListener controller() { return new MfsWithdrawController(this); }

    @Override
    int payloadKind() { return 14; }

    @Override
    int requestKind() { return REQUEST_KIND; }

    private native String withdrawMfs();
}
