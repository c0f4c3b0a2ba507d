/*
 * Drives MainActivity under Robolectric against the server object of ServerTest. The tests check
 * what the profile answer puts on the dashboard, how failing answers and stale tokens are shown,
 * the timed balance reveal, the refresh on resume, the screen every tile and drawer item opens,
 * the push-token upload, logout and the back confirmation. Most of them store a token the server
 * issued for rahim before building the activity, so MainActivity takes the signed-in path. They
 * then wait with waitUntil on a visible effect of the reply rather than on the request itself, and
 * advance the paused main looper by hand to run delayed steps.
 */
package com.lanribex.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanribex.topup.activities.NotificationActivity;
import com.lanribex.topup.extras.SharedPreferenceManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTest {

    /** The dashboard of the signed-in user, once the profile answer has filled it. */
    private MainActivity openDashboard() throws Exception {
        SharedPreferenceManager session = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        // Must be stored before buildActivity, since setup() runs onCreate, which starts the
        // profile request, straight away.
        session.editor.putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty name is the sign that the profile answer has been applied.
        waitUntil(() -> activity.nameText.getText().length() > 0);
        return activity;
    }

    @Test
    public void theDashboardShowsTheProfileAnswer() throws Exception {
        MainActivity activity = openDashboard();

        assertEquals("Rahim Uddin", activity.nameText.getText().toString());
        assertEquals("01711000000", activity.navNumberText.getText().toString());
        // The balance starts masked; the real amount appears only after the balance button is
        // tapped.
        assertEquals("BDT *******", activity.balanceText.getText().toString());
        assertEquals("Top up any number in Bangladesh in seconds.", activity.marqueeText.getText().toString());
        assertEquals("Welcome", activity.noticeDialog.titleText.getText().toString());
        assertTrue(activity.noticeDialog.isShowing());
        // Showing the notice also writes false to showNoticeDialog, which is what keeps
        // theNoticeShowsOnlyOnce from seeing it again.
        assertFalse(activity.session.prefs.getBoolean("showNoticeDialog", true));
        assertEquals(2, activity.bannerList.size());
        assertEquals(2, activity.orderList.size());
        assertEquals(View.VISIBLE, activity.rechargeLayout.getVisibility());
        assertEquals(View.GONE, activity.groupChatLayout.getVisibility());
        // Three seconds of looper time let the order ticker post a toast; its text is built as
        // user + " ordered " + product.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TextView ticker = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("Salma ordered 5 GB drive pack", ticker.getText().toString());
    }

    @Test
    public void theNoticeShowsOnlyOnce() throws Exception {
        // Only the activity finishes; the preference it wrote stays, so the second dashboard must
        // not show the notice.
        openDashboard().finish();

        MainActivity again = openDashboard();

        assertFalse(again.noticeDialog.isShowing());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsShowsItsMessage() throws Exception {
        SharedPreferenceManager session = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        // The server never issued this token, so the profile request fails and its message goes to
        // errorDialog instead of the dashboard.
        session.editor.putString("auth_token", "stale").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitUntil(() -> activity.errorDialog.isShowing());

        assertEquals("Unauthenticated.", activity.errorDialog.messageText.getText().toString());
        // A failed profile leaves the name field empty.
        assertEquals("", activity.nameText.getText().toString());
    }

    @Test
    public void anEmptyBalanceOrDelayShowsTheErrorDialog() throws Exception {
        // Single quotes and unquoted keys are accepted by org.json's lenient parser, so the reply
        // can be written inline.
        String answer = "{success: true, info: {name: 'R', number: '1', email: 'e', profile: '', admin_id: 1,"
                + " balance: '', currency: 'BDT'}, notice: {notice: '', notice_title: ''}, marquee: {m_notice: '',"
                + " notify: 'yes', orderDisplayDelay: ''}, privacy: {privacy: '', terms: ''}, promotions: [], orders: [],"
                + " module: {recharges: '', drive: '', fund_transfer: '', mfs: '', utility: '', savings: '', loan: '',"
                + " exchange: '', withdraw: '', live_chat: '', group_chat: ''}}";
        // Each pair is a reply and the message it should show: an empty balance gives
        // Double.parseDouble's message for "", and with balance 5 the empty orderDisplayDelay
        // gives Integer.parseInt's message for "".
        String[][] cases = {{answer, "empty String"},
                {answer.replace("balance: ''", "balance: '5'"), "For input string: \"\""}};
        for (String[] reply : cases) {
            // Each round routes api/profile to its own reply before it opens a fresh dashboard.
            server.route("GET", "api/profile", true, call -> new JSONObject(reply[0]));
            MainActivity activity = openDashboard();
            waitUntil(() -> activity.errorDialog.isShowing());
            assertEquals(reply[1], activity.errorDialog.messageText.getText().toString());
        }
    }

    @Test
    public void aTapRevealsTheBalanceForFiveSeconds() throws Exception {
        MainActivity activity = openDashboard();

        activity.balanceButton.performClick();
        // 5000 is shown with thousands grouping, two decimals and the currency prefix.
        assertEquals("BDT 5,000.00", activity.balanceText.getText().toString());

        // Five seconds of looper time run the delayed step that masks the balance again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("BDT *******", activity.balanceText.getText().toString());
    }

    @Test
    public void comingBackAsksTheProfileAgain() throws Exception {
        SharedPreferenceManager session = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        session.editor.putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // headerSuffix is static, so this waits for the value the latest profile answer left
        // there.
        waitUntil(() -> "5,000.00".equals(MainActivity.headerSuffix));

        // Only the server's record changes; nothing but a new profile request can bring it to the
        // screen.
        server.users.get("rahim").put("balance", 3375.5).put("name", "Rahim U.");
        // Pausing and resuming runs onResume again, which is where the profile is asked for anew.
        controller.pause().resume();

        waitUntil(() -> "Rahim U.".equals(activity.nameText.getText().toString()));
        activity.balanceButton.performClick();
        // 3375.5 shows as 3,375.50, which checks the grouping and the padded second decimal.
        assertEquals("BDT 3,375.50", activity.balanceText.getText().toString());
    }

    @Test
    public void everyTileAndDrawerItemOpensItsScreen() throws Exception {
        MainActivity activity = openDashboard();
        int[] views = {R.id.group_chat_layout, R.id.nav_beneficiary, R.id.fund_transfer_layout, R.id.mfs_layout,
                R.id.withdraw_layout, R.id.utility_layout, R.id.savings_layout, R.id.loan_layout, R.id.exchange_layout,
                R.id.nav_card, R.id.add_money_layout, R.id.nav_statement, R.id.nav_profile, R.id.nav_device_lock,
                R.id.recharge_layout, R.id.drive_layout, R.id.live_chat_layout, R.id.notification_icon};
        String[] screens = {"group_chat.GroupActivity", "beneficiary.BeneficiaryActivity",
                "fund_transfer.FundCountryActivity", "mbanking.MfsCountryActivity", "withdraw.WithdrawActivity",
                "utility.UtilityBillActivity", "savings.SavingsActivity", "loans.LoanActivity",
                "currency.CurrencyExchangeActivity", "card.CardActivity", "addmoney.AddMoneyActivity",
                "statement.StatementActivity", "ProfileActivity", "devicelock.DeviceLockActivity", "TopUpActivity",
                "drive.DriveActivity", "live_chat.LiveChatActivity", "NotificationActivity"};
        // views and screens are parallel arrays: the view at index i must open the screen at index
        // i.
        for (int i = 0; i < views.length; i++) {
            activity.findViewById(views[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each round sees
            // only the one its own click started.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals("com.lanribex.topup.activities." + screens[i], next.getComponent().getClassName());
        }

        activity.findViewById(R.id.menu_button).performClick();
        // The drawer slides open as the layout computes its scroll, which nothing draws here.
        for (int frame = 0; frame < 40 && !activity.drawerLayout.isDrawerOpen(8388611); frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(8388611));
    }

    @Test
    public void thePushTokenIsStoredOnTheServer() throws Exception {
        MainActivity activity = openDashboard();

        // The loading dialog closes 1.8 s after the server has answered the token request.
        waitUntil(() -> !activity.loadingDialog.isShowing());
        // The server's record for rahim must hold the same token the messaging library gives this
        // device.
        assertEquals(FirebaseMessaging.getInstance().blockingGetToken(), server.users.get("rahim").getString("fcm_token"));
    }

    @Test
    public void loggingOutEndsTheTokenAndReturnsToSignIn() throws Exception {
        MainActivity activity = openDashboard();

        activity.findViewById(R.id.nav_logout).performClick();

        // The screen finishes only once logout has gone through and sign-in has been started.
        waitUntil(activity::isFinishing);
        assertTrue(server.tokens.isEmpty());
        // An empty token afterwards is what DelayedTask kind 27 treats as signed out on the next
        // start.
        assertEquals("", activity.session.getAuthToken());
        assertEquals("com.lanribex.topup.auth.LoginActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeTheDashboardCloses() throws Exception {
        MainActivity activity = openDashboard();

        // Back goes through the dispatcher, which shows a confirmation instead of finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An AlertDialog button click reaches its listener through a message on the main looper,
        // so the looper is idled before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNotificationsPageClosesItself() {
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        // The back view alone finishes the page; no dialog or reply is awaited.
        page.findViewById(R.id.back).performClick();

        assertTrue(page.isFinishing());
    }
}
