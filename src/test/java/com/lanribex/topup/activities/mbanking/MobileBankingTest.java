/*
 * Drives the mobile banking flow end to end against the test server: country list, then service
 * list, then the transfer form, then the server-side balance and history. The tests reach the form
 * through openForm, which taps through the two lists with tap. Each test starts signed in as the
 * fixture user "rahim" because signIn stores a server-issued token before every test. The fixture
 * user's balance starts at 5000, which the refused-transfer test shows unchanged. The service list
 * is also checked for its background request workers across pause and resume.
 */
package com.lanribex.topup.activities.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class MobileBankingTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
    }

    /** Taps a row of the list once it is loaded and returns the screen it opens. */
    private static Intent tap(Activity activity, RecyclerView list, int position) throws Exception {
        // The list fills from the server asynchronously, so the tap waits until the row at
        // position exists. For position 1 that means at least two items.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records activities started by the click instead of launching them. The
        // caller builds the next screen from this intent itself.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** India, then Paytm: the form with its rates loaded. */
    private ProceedMBankingActivity openForm() throws Exception {
        // The country at row 1 is the one whose intent carries currency "INR". Row 0 of its
        // service list is the service named "Paytm".
        MfsCountryActivity countries = Robolectric.buildActivity(MfsCountryActivity.class).setup().get();
        Intent services = tap(countries, countries.recyclerView, 1);
        assertEquals("INR", services.getStringExtra("currency"));

        MBankingActivity banking = Robolectric.buildActivity(MBankingActivity.class, services).setup().get();
        Intent form = tap(banking, banking.recyclerView, 0);
        assertEquals("Paytm", form.getStringExtra("m_bank_name"));

        ProceedMBankingActivity activity = Robolectric.buildActivity(ProceedMBankingActivity.class, form).setup().get();
        // The rates arrive after setup, and the received amount can only be computed once
        // currencies is non-empty. Waiting here keeps later setText calls from racing the load.
        waitUntil(() -> !activity.currencies.isEmpty());
        return activity;
    }

    @Test
    public void aTransferToAServiceOfTheChosenCountryIsSentConverted() throws Exception {
        ProceedMBankingActivity activity = openForm();
        assertEquals("Paytm", activity.nameView.getText().toString());

        // Filling the fields triggers the form's recalculation and enablement checks
        // synchronously. Sending 1000 shows 700.00 as the received amount.
        activity.numberField.setText("9876543210");
        activity.sendAmountField.setText("1000");
        assertEquals("700.00", activity.receivedAmountField.getText().toString());
        // Number and amount alone are not enough: the submit button stays disabled until the notes
        // field is also filled.
        assertFalse(activity.submitButton.isEnabled());
        activity.notesField.setText("Rent");
        assertTrue(activity.submitButton.isEnabled());

        activity.submitButton.performClick();
        waitUntil(() -> activity.responseMsg.isShowing());

        assertEquals("Success", activity.responseMsg.titleText.getText().toString());
        // A successful transfer clears the number field for the next entry.
        assertEquals("", activity.numberField.getText().toString());
        JSONObject rahim = server.users.get("rahim");
        // The server debits the amount sent, not the converted one: 5000 minus 1000 leaves 4000.
        assertEquals(4000.0, rahim.getDouble("balance"), 0.001);
        assertEquals("Mobile Banking", rahim.getJSONArray("history").getJSONObject(0).getString("type"));
    }

    @Test
    public void theReceivedAmountIsWrittenWithAPointWhereTheDeviceUsesAComma() throws Exception {
        ProceedMBankingActivity activity = openForm();
        // The default locale is switched only after openForm, so just the recalculation runs under
        // the German locale, where a comma is the decimal separator. The finally block restores
        // the previous default so later tests are not affected.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            activity.sendAmountField.setText("1000");
            assertEquals("700.00", activity.receivedAmountField.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theServiceListKeepsOneQueueUntilItCloses() throws Exception {
        // Builds the service list directly with the extras the country list would pass, skipping
        // the country screen.
        Intent india = new Intent(RuntimeEnvironment.getApplication(), MBankingActivity.class)
                .putExtra("country_id", 2).putExtra("currency", "INR");
        // volleyWorkers is sampled before setup, after setup, and after each lifecycle phase.
        // Repeated pause/resume must not add workers. Destroying the screen must bring the count
        // back to the value sampled before it opened.
        long workers = volleyWorkers();
        ActivityController<MBankingActivity> screen = Robolectric.buildActivity(MBankingActivity.class, india).setup();
        long open = volleyWorkers();
        screen.pause().resume().pause().resume();
        waitUntil(() -> screen.get().recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(open, volleyWorkers());
        screen.pause().stop().destroy();
        // Workers shut down asynchronously after destroy, so the test waits for the count to
        // return rather than asserting it at once.
        waitUntil(() -> volleyWorkers() == workers);
    }

    @Test
    public void aTransferBeyondTheBalanceShowsTheServersError() throws Exception {
        ProceedMBankingActivity activity = openForm();
        activity.numberField.setText("9876543210");
        // 6000 exceeds the 5000 balance. The server refuses the transfer, its message is shown in
        // the response dialog, and the balance is left untouched.
        activity.sendAmountField.setText("6000");
        activity.notesField.setText("Rent");

        activity.submitButton.performClick();
        waitUntil(() -> activity.responseMsg.isShowing());

        assertEquals("Insufficient balance", activity.responseMsg.messageText.getText().toString());
        assertEquals(5000.0, server.users.get("rahim").getDouble("balance"), 0.001);
    }
}
