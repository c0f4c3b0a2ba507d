/*
 * Builds each statement tab's custom header from the activity's tabTitles and tabCounts at the
 * tab's position, and sends a failed overview request to the activity's msg popup.
 */
package handlers;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.extras.ErrorPopupListener;
import com.lanribex.topup.extras.ResponseMsg;

/**
 * Savings statement: gives each tab its title and count, and shows a failed overview request.
 */
public final class CallbackHandler extends ErrorPopupListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final SavingsStatementActivity activity;

    public CallbackHandler(SavingsStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // position indexes both arrays, so each must have at least as many entries as the mediator
        // has tabs; a shorter array throws ArrayIndexOutOfBoundsException here.
        tab.setCustomView(activity.createTabView(activity.tabTitles[position], activity.tabCounts[position]));
    }

    @Override
    protected ResponseMsg responseMsg() {
        return activity.msg;
    }
}
