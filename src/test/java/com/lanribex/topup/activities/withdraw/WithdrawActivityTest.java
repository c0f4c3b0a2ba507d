/*
 * Tests withdrawing to a bank and to a mobile wallet, refusing a withdrawal above the balance, and
 * the back arrow. openFirstOf switches the withdraw screen's pager to a tab, waits for that tab's
 * fragment and list, taps the first entry and builds the form it opens. After a submission the
 * results are read straight from the server's user object. The fixture user's balance starts at
 * 5000 and has no history.
 */
package com.lanribex.topup.activities.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.TopUpServer;

public class WithdrawActivityTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        String token = server.issueToken(server.users.get("rahim"));
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor.putString("auth_token", token).commit();
    }

    /** Opens the withdraw screen on a tab, waits for its list and taps the first row. */
    private <T extends Activity> T openFirstOf(int tab, String title, Class<T> form) throws Exception {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        activity.viewPager.setCurrentItem(tab, false);
        // The pager creates the fragment for a newly selected page asynchronously. It is found by
        // the "f" plus position tag once it exists.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        assertEquals(title, activity.tabLayout.getTabAt(tab).getText().toString());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // Requires both the two loaded entries and at least one laid-out child, so the row's view
        // holder exists when it is clicked.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(form.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(form, next).setup().get();
    }

    private JSONObject lastHistoryEntry() throws Exception {
        org.json.JSONArray history = server.users.get("rahim").getJSONArray("history");
        // Reads the newest entry from the end of the history array, where each withdrawal is
        // expected to be appended.
        return history.getJSONObject(history.length() - 1);
    }

    private double balance() {
        return TopUpServer.balance(server.users.get("rahim"));
    }

    @Test
    public void moneyIsWithdrawnToABank() throws Exception {
        ProceedToBankWithdrawActivity form = openFirstOf(1, "Bank Withdraw", ProceedToBankWithdrawActivity.class);
        assertEquals("Dutch-Bangla Bank", form.titleView.getText().toString());
        form.accountNameField.setText("Rahim Uddin");
        form.accountNumberField.setText("1234567890");
        form.branchField.setText("Mirpur");
        form.routingField.setText("090261234");
        // The submit button stays disabled with only the first four bank fields filled. Adding the
        // swift code and the amount enables it.
        assertFalse(form.submitButton.isEnabled());
        form.swiftField.setText("DBBLBDDH");
        form.amountField.setText("1500");
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();

        waitUntil(() -> form.responseMessage.isShowing());
        assertEquals("Success", form.responseMessage.titleText.getText().toString());
        // Success clears the amount field. 1500 is taken from 5000, leaving 3500.
        assertEquals("", form.amountField.getText().toString());
        assertEquals(3500.0, balance(), 0.001);
        JSONObject entry = lastHistoryEntry();
        assertEquals("Withdraw", entry.getString("type"));
        // The bank history entry joins bank name, account name, account number and branch.
        assertEquals("Dutch-Bangla Bank: Rahim Uddin, A/C 1234567890, Mirpur", entry.getString("details"));
    }

    @Test
    public void moneyIsWithdrawnToAMobileWallet() throws Exception {
        ProceedToMfsWithdrawActivity form = openFirstOf(0, "MFS Withdraw", ProceedToMfsWithdrawActivity.class);
        form.accountNumberField.setText("01711000000");
        form.amountField.setText("700");
        form.submitButton.performClick();

        waitUntil(() -> form.responseMessage.isShowing());
        // Withdrawing 700 to the wallet leaves 4300. The message echoes the amount as typed and
        // the wallet name.
        assertEquals("Your withdrawal of 700 to bKash has been submitted.", form.responseMessage.messageText.getText().toString());
        assertEquals(4300.0, balance(), 0.001);
        assertEquals("bKash: 01711000000", lastHistoryEntry().getString("details"));
    }

    @Test
    public void aWithdrawalLargerThanTheBalanceIsRefused() throws Exception {
        // The wallet form is opened directly with the extras the list would pass, skipping the
        // withdraw screen.
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), ProceedToMfsWithdrawActivity.class)
                .putExtra("id", 2).putExtra("name", "Nagad").putExtra("type", "MFS");
        ProceedToMfsWithdrawActivity form = Robolectric.buildActivity(ProceedToMfsWithdrawActivity.class, wallet).setup().get();
        form.accountNumberField.setText("01711000000");
        // 5000.01 exceeds the 5000 balance by one hundredth. The refusal keeps the typed amount,
        // leaves the balance alone and writes no history entry.
        form.amountField.setText("5000.01");
        form.submitButton.performClick();

        waitUntil(() -> form.responseMessage.isShowing());
        assertEquals("Error", form.responseMessage.titleText.getText().toString());
        assertEquals("Insufficient balance", form.responseMessage.messageText.getText().toString());
        assertEquals("5000.01", form.amountField.getText().toString());
        assertEquals(5000.0, balance(), 0.001);
        assertFalse(server.users.get("rahim").has("history"));
    }

    @Test
    public void theBackArrowLeavesTheWithdrawScreen() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
