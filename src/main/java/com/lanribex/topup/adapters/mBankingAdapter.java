/*
 * Feeds mBanking items to LogoRowAdapter with the number 9. It answers the adapter's logo and name
 * lookups from each item's fields, and it keeps the list and the MBankingErrorListener in public
 * fields.
 */
package com.lanribex.topup.adapters;

import app.ui.listeners.MBankingErrorListener;

import android.content.Context;

import com.lanribex.topup.models.mBanking;

import java.util.ArrayList;

/**
 * Mobile-banking services of one country; a tap goes through NavigationClickListener to the
 * transfer form.
 */
public class mBankingAdapter extends LogoRowAdapter<mBanking> {

    /**
     * This is the same list object that the superclass was given.
     */
    public final ArrayList<mBanking> items;
    public final MBankingErrorListener clickListener;

    public mBankingAdapter(Context context, ArrayList<mBanking> items, MBankingErrorListener clickListener) {
        super(context, items, 9);
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    String logo(mBanking item) { return item.logo; }

    @Override
    String name(mBanking item) { return item.name; }

    public interface OnClickListeners {
    }
}
