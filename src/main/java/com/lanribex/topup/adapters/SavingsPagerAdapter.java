/*
 * Builds the savings statement's ViewPager2 pages. The page count is the length of the activity's
 * tabTitles, and createFragment makes a fresh fragment for each position. Every index other than 1
 * and 2 falls back to RunningFragment.
 */
package com.lanribex.topup.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.fragments.savingsStatement.CancelledFragment;
import com.lanribex.topup.fragments.savingsStatement.MaturedFragment;
import com.lanribex.topup.fragments.savingsStatement.RunningFragment;

/**
 * The savings statement's pages, index-aligned with the activity's tabTitles: running, matured,
 * cancelled.
 */
public class SavingsPagerAdapter extends FragmentStateAdapter {

    public final SavingsStatementActivity activity;

    public SavingsPagerAdapter(SavingsStatementActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // This is read on every call, so the number of pages follows tabTitles; a title at index 3
        // or beyond would also get a RunningFragment.
        return activity.tabTitles.length;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new MaturedFragment();
            case 2:
                return new CancelledFragment();
            default:
                return new RunningFragment();
        }
    }
}
