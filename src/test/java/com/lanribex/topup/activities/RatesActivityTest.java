/*
 * Checks that the rates screen loads its currencies from the server and labels the rate between
 * the two chosen currencies. Also checks that a request to a stopped server ends in a fixed error
 * message.
 */
package com.lanribex.topup.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RatesActivityTest extends ServerTest {

    /**
     * Finds a currency's index in the loaded list so spinners can be set by code; an absent code
     * fails the test.
     */
    private static int position(RatesActivity rates, String code) {
        for (int i = 0; i < rates.currencyList.size(); i++) {
            if (rates.currencyList.get(i).code.equals(code)) {
                return i;
            }
        }
        throw new AssertionError(code + " is not offered");
    }

    @Test
    public void theServersRatesConvertBetweenTheChosenCurrencies() throws Exception {
        RatesActivity rates = Robolectric.buildActivity(RatesActivity.class).setup().get();
        // The list counts as loaded once it holds five entries.
        waitUntil(() -> rates.currencyList.size() == 5);

        rates.fromSpinner.setSelection(position(rates, "USD"));
        rates.toSpinner.setSelection(position(rates, "BDT"));
        // Each new selection relabels the rate only after the server answers, so the expected text
        // is awaited rather than asserted at once.
        waitUntil(() -> rates.rateLabel.getText().toString().equals("1 USD = 120.0000 BDT"));
        rates.toSpinner.setSelection(position(rates, "INR"));
        waitUntil(() -> rates.rateLabel.getText().toString().equals("1 USD = 84.0000 INR"));

        rates.findViewById(R.id.back).performClick();
        assertTrue(rates.isFinishing());
    }

    @Test
    public void aFailedRequestShowsItsMessage() throws Exception {
        // Stopping the server before the activity starts makes the currency request fail, and the
        // screen shows its generic message.
        server.stop();
        RatesActivity rates = Robolectric.buildActivity(RatesActivity.class).setup().get();

        waitUntil(() -> rates.messageDialog.isShowing());

        assertEquals("Something went wrong", rates.messageDialog.messageText.getText().toString());
    }
}
