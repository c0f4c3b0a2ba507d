/*
 * Tests the loan screens in order: the rate screen opens the loan records, and a record opens its
 * installment schedule, each started intent being built into the next activity. The seeded user
 * has one running loan with six installments. Other tests clear the session, or replace the rate
 * route with an answer lacking the rate, so that the error dialogs show.
 */
package com.lanribex.topup.activities.loans;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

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

public class LoansTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
    }

    /**
     * Lays out the list at 1080×1920 so view holders exist before one is looked up by position.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theRateLeadsToTheLoansAndALoanToItsInstallments() throws Exception {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        // The rate field is set once the server answers, so it marks the end of the load.
        waitUntil(() -> loan.interest != null);
        assertEquals("9.5 %", loan.interestView.getText().toString());

        loan.findViewById(R.id.loan_records_button).performClick();
        Intent records = Shadows.shadowOf(loan).getNextStartedActivity();
        LoanRecordsActivity list = Robolectric.buildActivity(LoanRecordsActivity.class, records).setup().get();
        waitUntil(() -> list.adapter.getItemCount() == 1);
        RecyclerView.ViewHolder record = row(list.recyclerView, 0);
        assertEquals("Status: Running", text(record, R.id.status));

        record.itemView.performClick();
        Intent installments = Shadows.shadowOf(list).getNextStartedActivity();
        InstallmentsActivity schedule = Robolectric.buildActivity(InstallmentsActivity.class, installments).setup().get();
        waitUntil(() -> schedule.adapter.getItemCount() == 6);
        // Installments are named by loan and 1-based number, so position 2 is "L1-3".
        assertEquals("Installment: L1-3", text(row(schedule.recyclerView, 2), R.id.sl));
        assertEquals("Status: Due", text(row(schedule.recyclerView, 2), R.id.status));
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() throws Exception {
        // Both screens are built without intents and without a token, so each request fails and
        // each shows the server's message.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).clearSession();
        LoanRecordsActivity list = Robolectric.buildActivity(LoanRecordsActivity.class).setup().get();
        InstallmentsActivity schedule = Robolectric.buildActivity(InstallmentsActivity.class).setup().get();

        waitUntil(() -> list.responseMsg.isShowing() && schedule.responseMsg.isShowing());

        assertEquals("Unauthenticated.", list.responseMsg.messageText.getText().toString());
        assertEquals("Unauthenticated.", schedule.responseMsg.messageText.getText().toString());
    }

    @Test
    public void aRateAnswerWithoutTheRateShowsAnError() throws Exception {
        // org.json accepts the unquoted keys here; the answer reports success but its data has no
        // rate, so the screen still shows its error dialog.
        server.route("GET", "api/loan", true, call -> new JSONObject("{success: true, data: {}}"));
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();

        // Only the dialog is awaited, so any message it shows passes.
        waitUntil(() -> loan.responseMsg.isShowing());
    }
}
