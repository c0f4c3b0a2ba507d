package com.lanribex.topup.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanribex.topup.activities.addmoney.AddMoneyActivity;
import com.lanribex.topup.fragments.addMoney.BankAddMoneyFragment;
import com.lanribex.topup.fragments.addMoney.MfsAddMoneyFragment;

/**
 * Adapter class for managing fragments within a ViewPager2 in the AddMoney section.
 * It provides two fragments corresponding to:
 * <ul>
 *   <li>MFS Add Money</li>
 *   <li>Bank Add Money</li>
 * </ul>
 * This adapter enables swiping between these tabs and synchronizing with a TabLayout.
 */
public class AddMoneyTabAdapter extends FragmentStateAdapter {

    /**
     * Array of tab titles used for displaying names in the TabLayout.
     * Index-aligned with the returned fragments.
     */
    public final String[] tabTitles = new String[]{
            "MFS Add Money",
            "Bank Add Money"};

    /**
     * Constructs a new AddMoneyTabAdapter with the given parent context.
     *
     * @param fragmentActivity The parent FragmentActivity to manage the fragment lifecycle.
     */
    public AddMoneyTabAdapter(AddMoneyActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Returns the total number of tabs (fragments) managed by this adapter.
     *
     * @return The number of tab items.
     */
    @Override
    public final int getItemCount() {
        // The page count follows tabTitles. A new title also needs a matching case in
        // createFragment, or its page falls through to the default.
        return tabTitles.length;
    }

    /**
     * Creates a new fragment instance based on the given position.
     *
     * @param position The position of the tab in the ViewPager2.
     * @return The corresponding fragment for the selected tab.
     */
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // Position 0 must stay aligned with tabTitles[0], and position 1 with
                // tabTitles[1].
                return new MfsAddMoneyFragment();
            case 1:
                return new BankAddMoneyFragment();
            // Any position outside 0 and 1 returns the MFS fragment instead of throwing.
            default:
                return new MfsAddMoneyFragment();
        }
    }


}
