/*
 * Covers opening a savings scheme across four screens: terms, bank choice, overview and
 * submission. It also covers the checks the terms form applies before moving on. fillTerms loads
 * the terms screen, fills it and presses continue. The test then builds each following screen from
 * the intent the previous one started. The fixture user starts with 5000 and three existing
 * schemes.
 */
package com.lanribex.topup.activities.savings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class SavingsTermsActivityTest extends ServerTest {
    /**
     * Kept as a field because tests both change this server-side user object and read its balance
     * and savings back.
     */
    private JSONObject rahim;

    @Before
    public void signIn() throws Exception {
        rahim = server.users.get("rahim");
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(rahim)).commit();
    }

    /** The terms screen with its balance loaded and the form filled: 500 monthly for 24 months. */
    private SavingsTermsActivity fillTerms(String reason) throws Exception {
        SavingsTermsActivity activity = Robolectric.buildActivity(SavingsTermsActivity.class).setup().get();
        // pendingValue is set once the balance request returns. Continuing before that would run
        // the balance check without a balance.
        waitUntil(() -> activity.pendingValue != null);
        // The reason text goes into amountInput. Spinner indices 3, 2 and 2 give "24 Months",
        // "500" and "Monthly" in the intent sent to the bank list.
        activity.amountInput.setText(reason);
        activity.durationSpinner.setSelection(3);
        // Idling between selections lets the pending selection callbacks run before the next
        // spinner is set.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.amountSpinner.setSelection(2);
        activity.dpsTypeSpinner.setSelection(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imgBack).performClick();
        return activity;
    }

    /**
     * Returns null when nothing was started, which the validation test relies on.
     */
    private static Intent next(android.app.Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aSchemeIsOpenedThroughTermsBankAndOverview() throws Exception {
        SavingsTermsActivity terms = fillTerms("Wedding");
        assertEquals("Usable Balance: 5000.00 BDT", terms.balanceText.getText().toString());
        Intent toBanks = next(terms);
        assertEquals("24 Months", toBanks.getStringExtra("duration"));
        assertEquals("Monthly", toBanks.getStringExtra("dps_type"));
        assertEquals("500", toBanks.getStringExtra("deposit"));

        SavingsTypeActivity banks = Robolectric.buildActivity(SavingsTypeActivity.class, toBanks).setup().get();
        // Two banks are offered. Tapping the first one passes an 8.5% profit rate to the overview.
        waitUntil(() -> banks.banks.size() == 2);
        banks.bankList.measure(0, 0);
        banks.bankList.layout(0, 0, 480, 800);
        banks.bankList.getChildAt(0).performClick();
        Intent toOverview = next(banks);
        assertEquals("8.5%", toOverview.getStringExtra("profit"));

        SavingsOverviewActivity overview = Robolectric.buildActivity(SavingsOverviewActivity.class, toOverview).setup().get();
        // 24 monthly deposits of 500 total 12000. The asserted interest of 2040 agrees with 12000
        // × 8.5% × 2 years, and the total is 12000 + 2040 = 14040.
        assertEquals("12000.00", overview.depositText.getText().toString());
        assertEquals("2040.00", overview.interestText.getText().toString());
        assertEquals("14040.00", overview.totalText.getText().toString());
        overview.actionButton.performClick();
        // Both conditions are awaited so the assertions run only after the loading dialog is gone
        // and the result message is up.
        waitUntil(() -> overview.msg.isShowing() && !overview.loading.isShowing());

        assertEquals("Success", overview.msg.titleText.getText().toString());
        // Opening the scheme takes the first 500 installment from the 5000 balance. The new scheme
        // is appended after the user's three existing ones, at index 3.
        assertEquals(4500.0, rahim.getDouble("balance"), 0.001);
        JSONObject opened = rahim.getJSONArray("savings").getJSONObject(3);
        assertEquals("Running", opened.getString("status"));
        assertEquals("Wedding", opened.getString("savings_reason"));
        assertEquals(24, opened.getJSONArray("schedule").length());
        assertEquals("Savings", rahim.getJSONArray("history").getJSONObject(0).getString("type"));
    }

    @Test
    public void theFormAndTheBalanceAreCheckedBeforeContinuing() throws Exception {
        // An empty reason sets an error on the input and starts no activity.
        SavingsTermsActivity noReason = fillTerms("");
        assertEquals("Please enter saving reason", noReason.amountInput.getError().toString());
        assertNull(next(noReason));

        // With the balance cut to 100, the 500 deposit fails the balance check: a toast is shown
        // and nothing is started.
        rahim.put("balance", 100.0);
        SavingsTermsActivity short_ = fillTerms("Wedding");
        assertEquals("Insufficient balance to make deposit", ShadowToast.getTextOfLatestToast());
        assertNull(next(short_));
    }
}
