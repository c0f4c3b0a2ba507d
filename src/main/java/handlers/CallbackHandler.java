package handlers;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.utils.ErrorMessage;

import r0.k_2;
import r0.m_2;

/**
 * Savings statement: gives each tab its title and count, and shows a failed overview request.
 */
public final class CallbackHandler implements TabLayoutMediator.TabConfigurationStrategy, k_2 {
    public final SavingsStatementActivity activity;

    public CallbackHandler(SavingsStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setCustomView(activity.createTabView(activity.tabTitles[position], activity.tabCounts[position]));
    }

    @Override
    public void h(m_2 error) {
        String message = ErrorMessage.of(error);
        activity.msg.show();
        activity.msg.showMessage("Error", message);
        activity.msg.bindCloseListener();
        Log.e("@@@", message);
    }
}
