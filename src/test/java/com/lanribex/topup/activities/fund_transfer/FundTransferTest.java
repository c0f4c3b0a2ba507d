/*
 * Follows the fund transfer flow from country list to bank list to transfer screen, passing each
 * started intent on to the next activity, so the extras each screen puts in are checked on the
 * way. The transfer screen needs both the user's beneficiaries and the rates from the test server
 * before it can send. Tests cover a transfer that goes through, one over the balance, and a
 * beneficiary whose bank differs from the chosen one.
 */
package com.lanribex.topup.activities.fund_transfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class FundTransferTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
    }

    /** Taps the first row of the list and returns the screen it opens. */
    private static Intent tapFirst(android.app.Activity activity, RecyclerView list) throws Exception {
        // Waits for the server data, then lays out the list so a view holder exists for position 0
        // before clicking it.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Country, bank, then the transfer screen of that bank with its beneficiaries and rates loaded. */
    private FundTransferActivity openTransfer() throws Exception {
        FundCountryActivity countries = Robolectric.buildActivity(FundCountryActivity.class).setup().get();
        Intent bankIntent = tapFirst(countries, countries.recyclerView);
        assertEquals("Bangladesh", bankIntent.getStringExtra("country_name"));

        FundTransferBankActivity banks = Robolectric.buildActivity(FundTransferBankActivity.class, bankIntent).setup().get();
        Intent transferIntent = tapFirst(banks, banks.recyclerView);
        assertEquals("Sonali Bank", transferIntent.getStringExtra("bank_name"));
        assertEquals("BDT", transferIntent.getStringExtra("currency"));

        FundTransferActivity activity = Robolectric.buildActivity(FundTransferActivity.class, transferIntent).setup().get();
        // The transfer screen loads beneficiaries and rates separately, so it waits for both.
        waitUntil(() -> !activity.beneficiaries.isEmpty() && !activity.rates.isEmpty());
        // Idling runs the selection callbacks that fill the account number from the first
        // beneficiary.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void moneyGoesToABeneficiaryAtTheChosenBank() throws Exception {
        FundTransferActivity activity = openTransfer();
        // The warning stays hidden because the seeded beneficiary is at Sonali Bank, the bank
        // chosen on the way in.
        assertEquals(View.GONE, activity.warningView.getVisibility());
        assertEquals("2001000123", activity.accountNumberView.getText().toString());

        activity.amountInput.setText("1200");
        activity.findViewById(com.lanribex.topup.R.id.submit_button).performClick();
        waitUntil(() -> activity.responseMessage.isShowing());

        assertEquals("Success", activity.responseMessage.titleText.getText().toString());
        JSONObject rahim = server.users.get("rahim");
        // 1200 BDT leaves the seeded 5000 at 3800, and the server stores the newest history entry
        // at index 0.
        assertEquals(3800.0, rahim.getDouble("balance"), 0.001);
        JSONArray history = rahim.getJSONArray("history");
        assertEquals("Fund Transfer", history.getJSONObject(0).getString("type"));
        assertEquals(1200.0, history.getJSONObject(0).getDouble("amount"), 0.001);
    }

    @Test
    public void aTransferBeyondTheBalanceIsRefused() throws Exception {
        FundTransferActivity activity = openTransfer();

        // One cent over the 5000 balance is enough for the server to refuse.
        activity.amountInput.setText("5000.01");
        activity.findViewById(com.lanribex.topup.R.id.submit_button).performClick();
        waitUntil(() -> activity.responseMessage.isShowing());

        assertEquals("Insufficient balance", activity.responseMessage.messageText.getText().toString());
        assertEquals(5000.0, server.users.get("rahim").getDouble("balance"), 0.001);
    }

    @Test
    public void aBeneficiaryAtAnotherBankIsNotSentTo() throws Exception {
        // Moves the seeded beneficiary to another bank before the screen loads, so it no longer
        // matches the chosen bank.
        server.users.get("rahim").getJSONArray("beneficiaries").getJSONObject(0).put("bank_name", "Pubali Bank");
        FundTransferActivity activity = openTransfer();
        assertEquals(View.VISIBLE, activity.warningView.getVisibility());

        activity.amountInput.setText("100");
        activity.findViewById(com.lanribex.topup.R.id.submit_button).performClick();

        // The message is read without waiting because the screen refuses before sending anything;
        // the unchanged balance confirms no request went through.
        assertEquals("Choose a beneficiary at Sonali Bank in Bangladesh",
                activity.responseMessage.messageText.getText().toString());
        assertEquals(5000.0, server.users.get("rahim").getDouble("balance"), 0.001);
    }
}
