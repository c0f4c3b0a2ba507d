/*
 * Walks the savings statement's three tabs (running, matured, cancelled). It checks the per-tab
 * counts, each tab's list, and that a running scheme opens its installments. The fragments are
 * looked up by the "f" plus position tags ViewPager2's FragmentStateAdapter gives its pages. Only
 * the first page exists after setup, so later pages are reached by switching the pager and idling
 * the main looper.
 */
package com.lanribex.topup.activities.savings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.fragments.savingsStatement.CancelledFragment;
import com.lanribex.topup.fragments.savingsStatement.MaturedFragment;
import com.lanribex.topup.fragments.savingsStatement.RunningFragment;
import com.lanribex.topup.models.SoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class SavingsStatementActivityTest extends ServerTest {

    @Test
    public void theTabsListTheSchemesByStateAndARunningOneOpensItsInstallments() throws Exception {
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
        SavingsStatementActivity activity = Robolectric.buildActivity(SavingsStatementActivity.class).setup().get();
        RunningFragment running = (RunningFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // Counts and list items come from separate requests, so the test waits for both: the third
        // tab's count and the running list's single item.
        waitUntil(() -> activity.tabCounts[2] == 1 && running.items.size() == 1);

        TextView runningCount = activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabCount);
        assertEquals("1", runningCount.getText().toString());
        // Counts every child of the first tab's view that holds a tabCount view. Exactly one must
        // exist, so the count view was added once and not repeated.
        int countsShown = 0;
        for (int i = 0; i < activity.tabLayout.getTabAt(0).view.getChildCount(); i++) {
            countsShown += activity.tabLayout.getTabAt(0).view.getChildAt(i).findViewById(R.id.tabCount) != null ? 1 : 0;
        }
        assertEquals(1, countsShown);
        assertEquals("Sonali Bank", ((SoModel) running.items.get(0)).bankName);
        // The list needs a layout pass before it has child views to click.
        running.recyclerView.measure(0, 0);
        running.recyclerView.layout(0, 0, 480, 800);
        running.recyclerView.getChildAt(0).performClick();
        Intent installments = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SavingsInstallmentActivity.class.getName(), installments.getComponent().getClassName());
        // Clicking the running scheme passes its application id, 1, to the installment screen. 0
        // is only the default returned if the extra is missing.
        assertEquals(1, installments.getIntExtra("application_id", 0));

        // Switching without smooth scroll and idling the looper makes the pager create the matured
        // page's fragment before it is looked up by tag.
        activity.viewPager.setCurrentItem(1, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MaturedFragment matured = (MaturedFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        waitUntil(() -> matured.items.size() == 1);
        assertEquals("Dutch-Bangla Bank", ((SoModel) matured.items.get(0)).bankName);

        activity.viewPager.setCurrentItem(2, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CancelledFragment cancelled = (CancelledFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        waitUntil(() -> cancelled.items.size() == 1);
        assertEquals("Installments were not paid", ((SoModel) cancelled.items.get(0)).reason);
    }
}
