/*
 * Tests the currency exchange screen with rates and currencies served by the test server, as the
 * signed-in seeded user. The open helper waits for the currency list, selects the two currencies
 * by code and idles the main looper, so the spinner listeners update the rate before any amount is
 * typed. The tests cover a direct rate, its inverse, a cross rate through USD, and a balance check
 * on an amount given in a foreign currency.
 */
package com.lanribex.topup.activities.currency;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.CurrencyItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class CurrencyExchangeActivityTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
    }

    /**
     * Spinner selections report through the main looper, so idling it after both selections makes
     * the screen's from and to currencies current.
     */
    private CurrencyExchangeActivity open(String from, String to) throws Exception {
        CurrencyExchangeActivity activity = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        waitUntil(() -> !activity.currencies.isEmpty());
        activity.fromCurrencySpinner.setSelection(position(activity, from));
        activity.toCurrencySpinner.setSelection(position(activity, to));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Finds a currency's spinner position by code from the loaded list. An unknown code fails the
     * test with the code as the message, rather than selecting a wrong row.
     */
    private static int position(CurrencyExchangeActivity activity, String code) {
        for (int i = 0; i < activity.currencies.size(); i++) {
            if (((CurrencyItem) activity.currencies.get(i)).code.equals(code)) {
                return i;
            }
        }
        throw new AssertionError(code);
    }

    @Test
    public void anExchangeIsPaidOutThroughTheChosenProvider() throws Exception {
        CurrencyExchangeActivity activity = open("BDT", "USD");
        assertEquals("BDT", activity.fromCurrency);
        // Provider index 1 is the provider the server later names in the history details, "Nagad".
        activity.providerSpinner.setSelection(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        activity.amountInput.setText("1200");
        // The converted value follows from 1200 BDT at 120 BDT per USD, which gives 10.00.
        assertEquals("10.00", activity.convertedInput.getText().toString());
        activity.numberInput.setText("01711000000");
        activity.submitButton.performClick();
        waitUntil(() -> activity.responseMsg.isShowing());

        assertEquals("Success", activity.responseMsg.titleText.getText().toString());
        JSONObject rahim = server.users.get("rahim");
        // The seeded balance of 5000 drops by the 1200 BDT paid, leaving 3800.
        assertEquals(3800.0, rahim.getDouble("balance"), 0.001);
        JSONObject entry = rahim.getJSONArray("history").getJSONObject(0);
        assertEquals("Currency Exchange", entry.getString("type"));
        assertEquals("1200.00 BDT to Nagad 01711000000, received 10.00 USD", entry.getString("details"));
    }

    @Test
    public void theConversionUsesTheInverseOrTheUsdCrossRate() throws Exception {
        CurrencyExchangeActivity activity = open("USD", "BDT");
        activity.amountInput.setText("10");
        // USD to BDT uses the inverse of the BDT to USD rate, so 10 USD gives 1200.00.
        assertEquals("1200.00", activity.convertedInput.getText().toString());

        activity.fromCurrencySpinner.setSelection(position(activity, "INR"));
        activity.toCurrencySpinner.setSelection(position(activity, "MYR"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.amountInput.setText("840");
        // Multiplying 840 by the shown rate of 0.0548 would give 46.03, so the conversion uses the
        // unrounded cross rate and the label rounds it to four places.
        assertEquals("46.00", activity.convertedInput.getText().toString());
        assertEquals("Exchange rate: 1 INR = 0.0548 MYR", activity.rateLabel.getText().toString());
    }

    @Test
    public void anExchangeInAForeignCurrencyIsTakenFromTheBalanceConverted() throws Exception {
        CurrencyExchangeActivity activity = open("USD", "BDT");
        activity.amountInput.setText("50");
        activity.numberInput.setText("01711000000");

        activity.submitButton.performClick();
        waitUntil(() -> activity.responseMsg.isShowing());

        // 50 USD is worth 6000 BDT at 120 per USD, which is more than the 5000 balance, so the
        // server refuses even though 50 is below 5000.
        assertEquals("Insufficient balance", activity.responseMsg.messageText.getText().toString());
        assertEquals(5000.0, server.users.get("rahim").getDouble("balance"), 0.001);
    }
}
