package com.lanribex.topup.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class LoginActivityTest extends ServerTest {

    private LoginActivity logIn(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.usernameInput.setText(username);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void aRegisteredUserGetsATokenAndTheDashboard() throws Exception {
        LoginActivity activity = logIn("rahim", "secret12");
        SharedPreferenceManager preferences = new SharedPreferenceManager(activity);

        waitUntil(() -> !preferences.getAuthToken().isEmpty());

        assertTrue(server.tokens.containsKey(preferences.getAuthToken()));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedOnItsField() throws Exception {
        LoginActivity activity = logIn("rahim", "wrong-password");

        waitUntil(() -> activity.passwordInput.getError() != null);

        assertEquals("Wrong password", activity.passwordInput.getError().toString());
        assertTrue(activity.loginButton.isEnabled());
        assertFalse(server.tokens.size() > 0);
    }
}
