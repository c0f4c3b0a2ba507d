/*
 * Walks the password-reset flow screen by screen under Robolectric, starting from the login
 * screen. Each tap must start the expected next activity, and that activity is then built from the
 * very intent it was started with. Only the order of screens is checked, not what they send.
 */
package com.lanribex.topup.auth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class ForgotActivityTest extends ServerTest {

    /** Taps the view on the screen and opens the screen that tap started. */
    private static Activity tap(Activity screen, int view, Class<? extends Activity> expected) {
        screen.findViewById(view).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from next hands the started intent and its extras to the new screen. setup()
        // takes it through create, start and resume so that its views exist for the following tap.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void forgotPasswordLeadsThroughTheCodeToANewPassword() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Activity forgot = tap(login, R.id.tvForgotPassword, ForgotActivity.class);
        Activity verify = tap(forgot, R.id.btnSend, VerifyOtpActivity.class);
        tap(verify, R.id.btn_verify_otp, NewPasswordSetupActivity.class);
    }
}
