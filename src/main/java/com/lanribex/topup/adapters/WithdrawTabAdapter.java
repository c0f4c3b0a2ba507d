/*
 * Supplies the withdraw screen's ViewPager2 with one page per entry of titles. createFragment
 * returns a BankFragment for position 1 and an MFSFragment for every other position.
 */
package com.lanribex.topup.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanribex.topup.activities.withdraw.WithdrawActivity;
import com.lanribex.topup.fragments.wtihdraw.BankFragment;
import com.lanribex.topup.fragments.wtihdraw.MFSFragment;

/**
 * The withdraw screen's two tabs, in the add-money screen's order: MFS first, then bank. titles is
 * index-aligned with the fragments.
 */
public class WithdrawTabAdapter extends FragmentStateAdapter {

    /**
     * The page count is also read from this array, so adding a title adds a page, and that page
     * would get an MFSFragment.
     */
    public final String[] titles = new String[]{
            "MFS Withdraw",
            "Bank Withdraw"};

    /**
     * The activity is passed only to FragmentStateAdapter, which hosts the pages' fragments in it.
     */
    public WithdrawTabAdapter(WithdrawActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        return titles.length;
    }

    @Override
    public final Fragment createFragment(int position) {
        return position == 1 ? new BankFragment() : new MFSFragment();
    }
}
