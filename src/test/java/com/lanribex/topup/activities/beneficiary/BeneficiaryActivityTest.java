/*
 * Drives the beneficiary screens against the in-process test server: listing the saved
 * beneficiaries, adding one through the ten-field form, and deleting one through the row, icon and
 * confirmation flow. Each test first stores a token for the seeded "rahim" user, so every request
 * the activities make is authenticated. Assertions read both the rendered rows and the server's
 * own "beneficiaries" array, because the server is the place where adds and deletes are confirmed.
 * Two tests replace a server route or clear the session so that the error dialog path runs.
 */
package com.lanribex.topup.activities.beneficiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.TopUpServer;

public class BeneficiaryActivityTest extends ServerTest {

    /**
     * Runs before every test, so each activity starts with a valid token for the seeded user
     * already in shared preferences.
     */
    @Before
    public void signIn() throws Exception {
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
    }

    /**
     * Reads the server's live copy of the user's beneficiaries, not the adapter, so tests can
     * check what the server actually kept after an add or a delete.
     */
    private JSONArray saved() {
        return server.users.get("rahim").optJSONArray("beneficiaries");
    }

    /**
     * Gives the list an explicit 1080×1920 layout before looking up the row; without a layout pass
     * the RecyclerView has bound no view holders, and the position lookup returns null.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private BeneficiaryActivity openList() throws Exception {
        BeneficiaryActivity activity = Robolectric.buildActivity(BeneficiaryActivity.class).setup().get();
        // The length check alone would pass at once for an empty adapter and an empty server list,
        // so the "> 0" part makes the wait time out if the fixture has no beneficiary to show.
        waitUntil(() -> activity.beneficiaryAdapter.getItemCount() == saved().length() && saved().length() > 0);
        return activity;
    }

    @Test
    public void theSavedBeneficiariesAreListed() throws Exception {
        BeneficiaryActivity activity = openList();

        // The "sl" column holds a 1-based serial, so the first row reads "1", not "0".
        assertEquals("1", text(activity.beneficiaryList, 0, R.id.sl));
        assertEquals("Karim Ahmed", text(activity.beneficiaryList, 0, R.id.holder_name));
        assertEquals("Sonali Bank", text(activity.beneficiaryList, 0, R.id.bank_name));
        assertEquals("2001000123", text(activity.beneficiaryList, 0, R.id.account));
    }

    @Test
    public void aNewBeneficiaryIsSentWhenAllTenFieldsAreFilled() throws Exception {
        BeneficiaryActivity list = openList();
        list.findViewById(R.id.add_fab).performClick();
        // Only checks that the floating button starts the add screen; the add screen below is
        // built on its own and not from that intent.
        assertEquals(AddBeneficiaryActivity.class.getName(),
                Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        AddBeneficiaryActivity activity = Robolectric.buildActivity(AddBeneficiaryActivity.class).setup().get();
        activity.accountNumberInput.setText("3002000456");
        activity.beneficiaryNameInput.setText("Salma Begum");
        activity.bankNameInput.setText("Pubali Bank");
        activity.countryInput.setText("Bangladesh");
        activity.districtInput.setText("Sylhet");
        activity.branchInput.setText("Zindabazar");
        activity.routingNumberInput.setText("175910000");
        activity.phoneInput.setText("01911000000");
        activity.emailInput.setText("salma@example.com");
        // Nine of the ten fields are filled here and the submit button stays disabled, so the
        // button depends on every field and not just on a subset.
        assertFalse(activity.submitButton.isEnabled());
        activity.addressInput.setText("Zindabazar, Sylhet");
        assertTrue(activity.submitButton.isEnabled());

        activity.submitButton.performClick();
        // The add screen finishes only after the server has answered, so the server-side
        // assertions below run after the save is stored.
        waitUntil(activity::isFinishing);

        assertEquals(2, saved().length());
        assertEquals("Salma Begum", saved().getJSONObject(1).getString("beneficiary_name"));
        // The address input is stored under the server field "description", and the new entry is
        // appended after the seeded one at index 1.
        assertEquals("Zindabazar, Sylhet", saved().getJSONObject(1).getString("description"));
    }

    /** Taps the first row, which arms its delete icon, taps the icon and answers yes to the question. */
    private static void deleteFirstRow(BeneficiaryActivity activity) {
        RecyclerView.ViewHolder row = activity.beneficiaryList.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        row.itemView.findViewById(R.id.beneficiary_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aRowTapArmsItsIconWhichDeletesAfterTheQuestion() throws Exception {
        BeneficiaryActivity activity = openList();
        // One seeded beneficiary is removed, so the server list and the adapter both end at zero.
        deleteFirstRow(activity);
        // The success dialog (after 200 ms) and the list's reload may arrive in either order.
        waitUntil(() -> saved().length() == 0 && activity.responseMessage.isShowing()
                && "Success".equals(activity.responseMessage.titleText.getText().toString())
                && activity.beneficiaryAdapter.getItemCount() == 0);

        assertEquals("Beneficiary deleted", activity.responseMessage.messageText.getText().toString());
    }

    @Test
    public void aRefusedDeleteShowsTheServersMessage() throws Exception {
        // Replaces the delete route for any beneficiary id with an answer whose success flag is
        // false, so the screen's refusal branch runs while the list still loads normally.
        server.route("DELETE", "api/beneficiary/*", true, call -> TopUpServer.answer(false, "Beneficiary in use"));
        BeneficiaryActivity activity = openList();
        deleteFirstRow(activity);

        waitUntil(() -> activity.responseMessage.isShowing());
        assertEquals("Beneficiary in use", activity.responseMessage.messageText.getText().toString());
        // The loading dialog opened for the delete request has to be dismissed on a refusal as
        // well as on success.
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void aFailedListLoadShowsTheServersMessage() throws Exception {
        // Clearing the session removes the token, so the list request is rejected and the server's
        // "Unauthenticated." text reaches the dialog.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).clearSession();
        BeneficiaryActivity activity = Robolectric.buildActivity(BeneficiaryActivity.class).setup().get();

        waitUntil(() -> activity.responseMessage.isShowing());

        assertEquals("Unauthenticated.", activity.responseMessage.messageText.getText().toString());
    }
}
