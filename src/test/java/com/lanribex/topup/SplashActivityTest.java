/*
 * Drives SplashActivity against the server. A normal launch stops at a licence check that shows an
 * error dialog and starts nothing. Calling the permission callback directly tests where the splash
 * routes, depending on the stored sign-in token.
 */
package com.lanribex.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.callbacks2.PermissionListener;
import app.callbacks2.SplashResponseHandler;

import com.lanribex.topup.activities.IntroductionActivity;
import com.lanribex.topup.extras.SharedPreferenceManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class SplashActivityTest extends ServerTest {

    @Test
    public void theLicenceCheckRefusesTheStandInServer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The wait needs the dialog showing and a non-empty message, so the assertion below reads
        // the message that was actually set.
        waitUntil(() -> splash.errorDialog.isShowing() && splash.errorDialog.messageText != null
                && splash.errorDialog.messageText.length() > 0);

        assertEquals("Configuration Problem", splash.errorDialog.messageText.getText().toString());
        // No started activity means the refusal stopped the splash before it routed anywhere.
        assertEquals(null, Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** Behind the check: the permissions are answered and, 3.5 s later, the splash routes. */
    private String routeAfterPermissions(String token) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The token is committed before the callback fires, so the route the splash picks sees it.
        new SharedPreferenceManager(splash).editor.putString("auth_token", token).commit();

        new PermissionListener(new SplashResponseHandler(splash)).onPermissionsChecked(null);
        // Idling 3.5 seconds of simulated time runs the delayed routing without waiting in real
        // time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS);

        assertTrue(splash.isFinishing());
        return Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aSignedInUserGoesHomeAndAnyoneElseToTheIntroduction() {
        assertEquals(MainActivity.class.getName(), routeAfterPermissions("a-token"));
        // An empty token counts as signed out, so the user goes to the introduction instead of
        // home.
        assertEquals(IntroductionActivity.class.getName(), routeAfterPermissions(""));
    }
}
