/*
 * Checks that the installment list loads the schedule of the application id passed in the intent.
 * The open helper builds the screen and confirms the loading dialog is up right after setup. It
 * then waits for the dialog to close, so both tests start from a finished request.
 */
package com.lanribex.topup.activities.savings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.models.Installment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SavingsInstallmentActivityTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
    }

    /**
     * The application id travels as an int extra under "application_id", the same key the
     * statement screen puts on its intent.
     */
    private SavingsInstallmentActivity open(int applicationId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavingsInstallmentActivity.class)
                .putExtra("application_id", applicationId);
        SavingsInstallmentActivity activity = Robolectric.buildActivity(SavingsInstallmentActivity.class, intent)
                .setup().get();
        // The dialog must already be showing after setup. Otherwise the wait below could pass
        // before the request has even started.
        assertTrue(activity.loading.isShowing());
        waitUntil(() -> !activity.loading.isShowing());
        return activity;
    }

    @Test
    public void anApplicationsInstallmentsAreListed() throws Exception {
        SavingsInstallmentActivity activity = open(1);

        assertEquals(3, activity.installments.size());
        // Installments are stored as plain objects in the list, hence the cast. The third one is
        // due, with 500 as its next payment.
        Installment third = (Installment) activity.installments.get(2);
        assertEquals("DPS1-3", third.installmentId);
        assertEquals(500, third.nextPay);
        assertEquals("Due", third.status);
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void anUnknownApplicationFindsNoData() throws Exception {
        // Id 99 has no application on the server, so the list stays empty and a "Data not found"
        // toast is shown instead.
        SavingsInstallmentActivity activity = open(99);

        assertEquals(0, activity.installments.size());
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());
    }
}
