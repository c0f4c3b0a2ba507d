/*
 * Tests paying a utility bill: choosing a country on a separate list returned as an activity
 * result, picking a utility, and submitting. openFor drives that round trip by hand, because
 * Robolectric does not run started activities or deliver their results. The fixture user's balance
 * starts at 5000.
 */
package com.lanribex.topup.activities.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

public class UtilityBillActivityTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
    }

    /** The bill form with the country at position chosen on the country list. */
    private UtilityBillActivity openFor(int position) throws Exception {
        UtilityBillActivity bill = Robolectric.buildActivity(UtilityBillActivity.class).setup().get();
        // The submit button is disabled until a country, utility, account and amount are in place.
        assertFalse(bill.submitButton.isEnabled());
        bill.countryView.performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(bill).getNextStartedActivityForResult();

        UtilityCountryActivity countries = Robolectric.buildActivity(UtilityCountryActivity.class, request.intent)
                .setup().get();
        RecyclerView list = countries.recyclerView;
        // The country list holds two entries. The layout pass that follows is needed before a
        // row's view holder exists to click.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(countries.isFinishing());

        // The country screen's result intent is fed back to the bill screen as a RESULT_OK result
        // for the original request. Idling lets the utility list for that country load.
        Shadows.shadowOf(bill).receiveResult(request.intent, Activity.RESULT_OK,
                Shadows.shadowOf(countries).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return bill;
    }

    @Test
    public void aBillOfAUtilityOfTheChosenCountryIsPaid() throws Exception {
        UtilityBillActivity bill = openFor(0);
        assertEquals("Country: Bangladesh", bill.countryView.getText().toString());
        assertEquals(3, bill.utilities.size());
        // Utility index 1 of Bangladesh's three is selected. The selection callback runs when the
        // main looper is idled.
        bill.utilitySpinner.setSelection(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Titas Gas", bill.selectedUtility);

        bill.accountInput.setText("TG-55012");
        bill.amountInput.setText("850");
        assertTrue(bill.submitButton.isEnabled());
        bill.submitButton.performClick();
        waitUntil(() -> bill.responseMessage.isShowing());

        assertEquals("Success", bill.responseMessage.titleText.getText().toString());
        JSONObject rahim = server.users.get("rahim");
        // 850 BDT is debited from 5000, leaving 4150. The history entry records utility, account
        // and the amount to two decimals.
        assertEquals(4150.0, rahim.getDouble("balance"), 0.001);
        assertEquals("Titas Gas, account TG-55012, 850.00 BDT",
                rahim.getJSONArray("history").getJSONObject(0).getString("details"));
    }

    @Test
    public void aBillInAnotherCurrencyIsTakenConvertedAndRefusedWhenShort() throws Exception {
        // For the second country, the first utility is selected without touching the spinner.
        UtilityBillActivity bill = openFor(1);
        assertEquals("Tata Power", bill.selectedUtility);

        bill.accountInput.setText("TP-1");
        // 3510 in that country's currency is converted before the balance check and comes out
        // above 5000, so the server refuses. The balance stays at 5000.
        bill.amountInput.setText("3510");
        bill.submitButton.performClick();
        waitUntil(() -> bill.responseMessage.isShowing());

        assertEquals("Insufficient balance", bill.responseMessage.messageText.getText().toString());
        assertEquals(5000.0, server.users.get("rahim").getDouble("balance"), 0.001);
    }
}
