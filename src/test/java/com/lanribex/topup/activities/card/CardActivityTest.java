/*
 * Checks the card screen as it is loaded from the test server: what the three text views show,
 * copying the full number on a tap, showing the CVV from the card image, and the message for a
 * user without a card. A token is stored for the requested user before the activity is built, so
 * its load request runs as that user. The masked number is restored by a delayed main-looper task,
 * which the test drives by advancing the looper clock.
 */
package com.lanribex.topup.activities.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class CardActivityTest extends ServerTest {

    /**
     * The token has to be committed before the activity is built, because the card request is sent
     * while setup runs.
     */
    private CardActivity openCard(String username) throws Exception {
        SharedPreferenceManager session = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        session.editor.putString("auth_token", server.issueToken(server.users.get(username))).commit();
        return Robolectric.buildActivity(CardActivity.class).setup().get();
    }

    private CardActivity openRahimsCard() throws Exception {
        CardActivity activity = openCard("rahim");
        // The masked number only arrives with the server answer, so non-empty title text marks the
        // moment the load has finished.
        waitUntil(() -> activity.cardTitleView.getText().length() > 0);
        return activity;
    }

    @Test
    public void theCardShowsHolderExpiryAndTheLastFourDigits() throws Exception {
        CardActivity activity = openRahimsCard();

        // Whatever the view names say, the view called cardNumberView holds the holder name and
        // the view called cardAmountView holds the expiry.
        assertEquals("RAHIM UDDIN", activity.cardNumberView.getText().toString());
        assertEquals("09/28", activity.cardAmountView.getText().toString());
        assertEquals("**** **** **** 4444", activity.cardTitleView.getText().toString());
    }

    @Test
    public void aTapCopiesAndShowsTheNumberForThreeSeconds() throws Exception {
        CardActivity activity = openRahimsCard();

        activity.cardView.performClick();

        assertEquals("4111 2222 3333 4444", activity.cardTitleView.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the bare sixteen digits, while the view shows them in groups of four
        // with spaces.
        assertEquals("4111222233334444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Moving the main looper clock forward three seconds runs the delayed task that masks the
        // number again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("**** **** **** 4444", activity.cardTitleView.getText().toString());
    }

    @Test
    public void aTapOnTheImageShowsTheCvv() throws Exception {
        CardActivity activity = openRahimsCard();

        activity.cardImageView.performClick();
        // The dialog is shown from a posted task, so the looper has to be idled before the latest
        // dialog can be read.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your CVV: 737", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aUserWithoutACardSeesTheServersMessage() throws Exception {
        // The new user has a balance but no card fields, and is added to the server before the
        // token is issued for it.
        server.users.put("karim", new JSONObject().put("username", "karim").put("balance", 0.0));
        CardActivity activity = openCard("karim");

        waitUntil(() -> activity.responseMsg.isShowing());

        assertEquals("You have no card yet.", activity.responseMsg.messageText.getText().toString());
        // Title stays empty on failure; openCard is used directly because openRahimsCard would
        // wait for a title that never comes.
        assertEquals("", activity.cardTitleView.getText().toString());
    }
}
