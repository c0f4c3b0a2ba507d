/*
 * Tests top-ups paid from the signed-in user's wallet. A prepaid recharge debits the balance and
 * adds history, and an amount in another currency is converted before the debit. An amount above
 * the balance is refused, and an incomplete form is stopped before sending. Each test opens the
 * screen with a server-issued token and waits for the currency list. It then fills the form
 * through send and checks both the dialog and the server's record.
 */
package com.lanribex.topup.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class TopUpActivityTest extends ServerTest {

    /** The top-up screen of the signed-in user, with the currencies loaded. */
    private TopUpActivity openTopUp() throws Exception {
        SharedPreferenceManager session = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        session.editor.putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
        TopUpActivity activity = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        // Currencies arrive asynchronously and amounts are converted with them, so the form is
        // only used once the list is non-empty.
        waitUntil(() -> !activity.currencyList.isEmpty());
        return activity;
    }

    private void send(TopUpActivity activity, int option, String number, String amount) {
        // The operator choice is clicked first, by view id, then number and amount are filled and
        // the form is submitted.
        activity.findViewById(option).performClick();
        activity.numberInput.setText(number);
        activity.amountInput.setText(amount);
        activity.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void aPrepaidTopUpIsPaidFromTheWallet() throws Exception {
        TopUpActivity activity = openTopUp();

        send(activity, R.id.prepaid_option, "01712345678", "100");

        waitUntil(() -> activity.messageDialog.isShowing());
        assertEquals("Success", activity.messageDialog.titleText.getText().toString());
        assertTrue(activity.messageDialog.messageText.getText().toString().startsWith("Recharge successful"));
        assertEquals("", activity.numberInput.getText().toString());
        assertFalse(activity.progressDialog.isShowing());
        JSONObject rahim = server.users.get("rahim");
        // A 100 recharge against the 5000 starting balance leaves 4900, and the recharge becomes
        // the first history entry.
        assertEquals(4900.0, rahim.getDouble("balance"), 0.001);
        assertEquals("Recharge", rahim.getJSONArray("history").getJSONObject(0).getString("type"));
    }

    @Test
    public void anAmountInAnotherCurrencyIsConvertedAndSkittoShowsItsIcon() throws Exception {
        TopUpActivity activity = openTopUp();
        assertEquals("BDT", activity.selectedCurrency);
        for (int i = 0; i < activity.currencyList.size(); i++) {
            if (activity.currencyList.get(i).code.equals("USD")) {
                activity.currencySpinner.setSelection(i);
            }
        }
        // Idling the looper lets the USD selection take effect before the form is sent.
        ShadowLooper.idleMainLooper();

        send(activity, R.id.skitto_option, "01912345678", "10");

        // The Skitto icon is checked right after the clicks, before any answer arrives.
        assertEquals(R.drawable.ic_skitto, Shadows.shadowOf(activity.operatorIcon.getDrawable()).getCreatedFromResId());
        // 10 USD at 0.00833333 USD per BDT is 10 / 0.00833333 ≈ 1200.0005 BDT, leaving about
        // 3799.9995. The 0.001 tolerance absorbs the rounding.
        waitUntil(() -> activity.messageDialog.isShowing());
        // The rates table prices 1 BDT at 0.00833333 USD.
        assertEquals(5000.0 - 10 / 0.00833333, server.users.get("rahim").getDouble("balance"), 0.001);

        activity.findViewById(R.id.prepaid_option).performClick();
        // Choosing prepaid again hides the operator icon.
        assertEquals(android.view.View.GONE, activity.operatorIcon.getVisibility());
    }

    @Test
    public void aTopUpLargerThanTheBalanceIsRefused() throws Exception {
        TopUpActivity activity = openTopUp();

        // 6000 exceeds the 5000 balance, so the server refuses. Unlike a success, the number stays
        // in its field and the balance is untouched.
        send(activity, R.id.postpaid_option, "01712345678", "6000");

        waitUntil(() -> activity.messageDialog.isShowing());
        assertEquals("Error", activity.messageDialog.titleText.getText().toString());
        assertEquals("Insufficient balance.", activity.messageDialog.messageText.getText().toString());
        assertEquals("01712345678", activity.numberInput.getText().toString());
        assertEquals(5000.0, server.users.get("rahim").getDouble("balance"), 0.001);
    }

    @Test
    public void anIncompleteFormIsNotSent() throws Exception {
        TopUpActivity activity = openTopUp();

        activity.findViewById(R.id.submit_button).performClick();
        // With nothing filled, the number is reported first, and its error is set during the
        // click.
        assertEquals("Number is required...", activity.numberInput.getError().toString());

        activity.numberInput.setText("01712345678");
        activity.amountInput.setText("50");
        activity.findViewById(R.id.submit_button).performClick();
        // Number and amount alone are not enough: without an operator only a toast appears, and
        // the progress dialog never opens.
        assertEquals("Please select Prepaid, Postpaid or Skitto", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }
}
