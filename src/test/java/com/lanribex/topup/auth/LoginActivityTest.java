/*
 * Drives the login screen against ServerTest's server. Each test types credentials into the
 * activity's own fields and clicks, then waits for one outcome: stored preferences, a field error,
 * a dialog or the next started screen. Every successful sign-in leaves a token in server.tokens,
 * so a count of two means a second sign-in happened after signInOnce. The pattern and fingerprint
 * tests first sign in with the password, then change the stored auth method and open a fresh login
 * screen to see how it reacts.
 */
package com.lanribex.topup.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.activities.devicelock.PatternSetupActivity;
import com.lanribex.topup.activities.devicelock.PatternSetupActivityTest;
import com.lanribex.topup.extras.PatternView;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.TopUpServer;

public class LoginActivityTest extends ServerTest {

    /**
     * Reads the token, username and failure counter that the screens under test leave behind.
     */
    private final SharedPreferenceManager preferences =
            new SharedPreferenceManager(RuntimeEnvironment.getApplication());

    /**
     * Builds a fresh screen, fills both fields and clicks. It returns at once, so callers must
     * wait for the outcome themselves.
     */
    private LoginActivity logIn(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.usernameInput.setText(username);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    /** The screen started last (Robolectric keeps one list for the whole app); null when none. */
    private static String nextScreen(LoginActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one and
        // a polled check consumes intents as it goes.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A password sign-in, done: the token is stored and the dashboard it opened is left behind. */
    private void signInOnce() throws Exception {
        LoginActivity activity = logIn("rahim", "secret12");
        // Each poll pops one intent, so this also drains any screens started earlier, and the
        // dashboard intent is gone once it returns.
        waitUntil(() -> MainActivity.class.getName().equals(nextScreen(activity)));
    }

    @Test
    public void aRegisteredUserGetsATokenAndTheDashboard() throws Exception {
        LoginActivity activity = logIn("rahim", "secret12");

        // nextScreen is read only once below, so the dashboard intent must already be queued by
        // the time the token shows up.
        waitUntil(() -> !preferences.getAuthToken().isEmpty());

        // The token must be one the server issued, not merely non-empty text.
        assertTrue(server.tokens.containsKey(preferences.getAuthToken()));
        assertEquals("rahim", preferences.getUsername());
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void theButtonNeedsAUsernameAndSixCharacters() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.loginButton.isEnabled());

        activity.usernameInput.setText("rahim");
        // " 12345 " has seven characters but must leave the button off, so spaces do not count
        // toward the six.
        activity.passwordInput.setText(" 12345 ");
        assertFalse(activity.loginButton.isEnabled());
        activity.passwordInput.setText("123456");
        assertTrue(activity.loginButton.isEnabled());
        // A username of blanks counts as missing even with a valid password.
        activity.usernameInput.setText("  ");
        assertFalse(activity.loginButton.isEnabled());
    }

    @Test
    public void aWrongPasswordIsRefusedOnItsField() throws Exception {
        // The server knows "rahim" but refuses this password.
        LoginActivity activity = logIn("rahim", "wrong-password");

        waitUntil(() -> activity.passwordInput.getError() != null);

        assertEquals("Wrong password", activity.passwordInput.getError().toString());
        // A refusal must hand the button back for a retry, and must issue no token.
        assertTrue(activity.loginButton.isEnabled());
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void aFailedRequestShowsTheServersMessage() throws Exception {
        // Replaces the login route with a 503 and a failure body, so the screen has to show the
        // server's own text.
        server.route("POST", "api/login", false, call -> {
            call.status = 503;
            return TopUpServer.answer(false, "Sign-in is closed for maintenance");
        });
        LoginActivity activity = logIn("rahim", "secret12");

        waitUntil(() -> activity.responseMsg.isShowing());

        assertEquals("Sign-in is closed for maintenance", activity.responseMsg.messageText.getText().toString());
        // The loading dialog must be gone once the message dialog is up.
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(activity.loginButton.isEnabled());
    }

    /** A password sign-in (which keeps the password) and the pattern set up on the device-lock screen. */
    private void signInOnceAndSetUpThePattern() throws Exception {
        signInOnce();
        PatternSetupActivity setup = Robolectric.buildActivity(PatternSetupActivity.class).setup().get();
        // The same path 0, 1, 2, 5 is drawn twice, entering and then confirming it.
        PatternSetupActivityTest.draw(setup.patternView, 0, 1, 2, 5);
        PatternSetupActivityTest.draw(setup.patternView, 0, 1, 2, 5);
        // Pops the intent the setup screen started, so that later nextScreen polls see only what
        // the login screen starts.
        Shadows.shadowOf(setup).getNextStartedActivity();
    }

    @Test
    public void theStoredPatternSignsIn() throws Exception {
        signInOnceAndSetUpThePattern();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PatternView pattern = activity.findViewById(com.lanribex.topup.R.id.pattern);
        // With a pattern stored, the password field is hidden and the pattern is the only way in.
        assertEquals(View.GONE, activity.passwordLayout.getVisibility());

        PatternSetupActivityTest.draw(pattern, 0, 1, 2, 5);

        waitUntil(() -> MainActivity.class.getName().equals(nextScreen(activity)));
        // Two tokens: one from signInOnce and one from the pattern sign-in, which also goes
        // through the server.
        assertEquals(2, server.tokens.size());
    }

    @Test
    public void threeWrongPatternsBringThePasswordBack() throws Exception {
        signInOnceAndSetUpThePattern();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PatternView pattern = activity.findViewById(com.lanribex.topup.R.id.pattern);

        // Path 0, 3, 6, 7 differs from the stored 0, 1, 2, 5. After two misses a toast appears but
        // the password stays hidden.
        PatternSetupActivityTest.draw(pattern, 0, 3, 6, 7);
        PatternSetupActivityTest.draw(pattern, 0, 3, 6, 7);
        assertEquals("Wrong pattern. Try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.passwordLayout.getVisibility());
        PatternSetupActivityTest.draw(pattern, 0, 3, 6, 7);

        // The third miss makes three failed attempts and swaps the pattern for the password field.
        assertEquals(3, preferences.prefs.getInt("failed_attempts", 0));
        assertEquals(View.VISIBLE, activity.passwordLayout.getVisibility());
        assertEquals(View.GONE, pattern.getVisibility());
        // A screen opened afterwards hides the whole quick-sign-in area, so the fallback outlasts
        // this screen.
        LoginActivity reopened = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, reopened.authContainer.getVisibility());
    }

    @Test
    public void aFingerprintFailureCountsAndASuccessSignsIn() throws Exception {
        signInOnce();
        // Written straight into the preferences; commit() stores it before the new screen reads
        // it, and with 2 there the screen must show the fingerprint icon.
        preferences.editor.putInt("auth_method", 2).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.fingerprintIcon.getVisibility());

        // The sensor is a device: its callback is driven directly.
        LoginActivity.FingerprintCallback sensor = new LoginActivity.FingerprintCallback(activity);
        sensor.onAuthenticationFailed();
        assertEquals(1, preferences.prefs.getInt("failed_attempts", 0));
        // A failure raises failed_attempts to 1. A success with a null result must still sign in
        // through the server and reset the counter.
        sensor.onAuthenticationSucceeded(null);

        waitUntil(() -> MainActivity.class.getName().equals(nextScreen(activity)));
        assertEquals(2, server.tokens.size());
        // The -1 default makes this check fail if the key were removed instead of reset to 0.
        assertEquals(0, preferences.prefs.getInt("failed_attempts", -1));
    }
}
