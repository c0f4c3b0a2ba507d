/*
 * Checks the savings home screen: its scheme counts, its three navigation links, how it shows a
 * server refusal, and that each savings screen releases its request workers when closed. The open
 * helper stores a token and builds the home screen. Passing a bogus token exercises the refusal
 * path.
 */
package com.lanribex.topup.activities.savings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class SavingsActivityTest extends ServerTest {

    private SavingsActivity open(String token) {
        // The token is committed before the activity is built because the screen reads it from
        // preferences during setup.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor.putString("auth_token", token).commit();
        return Robolectric.buildActivity(SavingsActivity.class).setup().get();
    }

    @Test
    public void theHomeCountsTheSchemesAndLinksOn() throws Exception {
        SavingsActivity activity = open(server.issueToken(server.users.get("rahim")));
        // The counts are filled in asynchronously, so the test waits until the first count view
        // has any text.
        waitUntil(() -> activity.depositAmount.getText().length() > 0);

        // The fixture user holds one scheme in each counted state, so all three count views read
        // "1". The open-new-savings view is shown when schemes exist.
        assertEquals("1", activity.depositAmount.getText().toString());
        assertEquals("1", activity.savings_bank_name.getText().toString());
        assertEquals("1", activity.duration.getText().toString());
        assertEquals(View.VISIBLE, activity.open_new_savings.getVisibility());

        // Each link is clicked in turn, and the next started activity is consumed after every
        // click so each assertion sees only that link's screen.
        activity.findViewById(R.id.btnBack).performClick();
        assertEquals(SavingsTermsActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.linkBack2).performClick();
        assertEquals(SavingsStatementActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.linkBack3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSchemesTheCountsStayHidden() throws Exception {
        // Replacing the user's savings with an empty array before the screen opens makes the
        // counts come back as zero. The open-new-savings view is then hidden.
        server.users.get("rahim").put("savings", new JSONArray());
        SavingsActivity activity = open(server.issueToken(server.users.get("rahim")));
        waitUntil(() -> activity.depositAmount.getText().length() > 0);

        assertEquals("0", activity.depositAmount.getText().toString());
        assertEquals(View.GONE, activity.open_new_savings.getVisibility());
    }

    @Test
    public void eachSavingsScreenKeepsOneQueueUntilItCloses() throws Exception {
        // The result of open is discarded. The call only stores the token that every screen in the
        // loop reads.
        open(server.issueToken(server.users.get("rahim")));
        for (Class<? extends Activity> screen : Arrays.asList(SavingsActivity.class, SavingsStatementActivity.class,
                SavingsTypeActivity.class, SavingsTermsActivity.class)) {
            // For every screen, the worker count from volleyWorkers must stay flat across two
            // pause/resume cycles. After destroy it must drop back to the value taken before the
            // screen was built. The screen's simple name labels a failing assertion.
            long workers = volleyWorkers();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            long open = volleyWorkers();
            controller.pause().resume().pause().resume();
            assertEquals(screen.getSimpleName(), open, volleyWorkers());
            controller.pause().stop().destroy();
            waitUntil(() -> volleyWorkers() == workers);
        }
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() throws Exception {
        // "expired" was never issued by the server, so every request is refused and the server's
        // "Unauthenticated." text appears in the response dialog.
        SavingsActivity activity = open("expired");
        waitUntil(() -> activity.responseMsg.isShowing());

        assertEquals("Unauthenticated.", activity.responseMsg.messageText.getText().toString());
    }
}
