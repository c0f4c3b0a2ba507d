/*
 * Feeds MobileWithdraw items to LogoRowAdapter, passing it the list and the number 6. It answers
 * the adapter's logo and name lookups from each item's fields, and it keeps the list and the tab's
 * MfsWithdrawController in public fields.
 */
package com.lanribex.topup.adapters;

import withdraw.MfsWithdrawController;

import android.content.Context;

import com.lanribex.topup.models.MobileWithdraw;

import java.util.ArrayList;

/**
 * Mobile wallets (MFS) the user can withdraw to; rows look like the bank withdraw rows.
 */
public class MobileWithdrawAdapter extends LogoRowAdapter<MobileWithdraw> {

    /**
     * This is the same list object that is handed to the superclass, so items added to it later
     * are seen through either reference.
     */
    public final ArrayList<MobileWithdraw> withdraws;
    public final MfsWithdrawController clickListener;

    public MobileWithdrawAdapter(Context context, ArrayList<MobileWithdraw> withdraws, MfsWithdrawController clickListener) {
        super(context, withdraws, 6);
        this.withdraws = withdraws;
        this.clickListener = clickListener;
    }

    @Override
    String logo(MobileWithdraw item) { return item.logo; }

    @Override
    String name(MobileWithdraw item) { return item.name; }
}
