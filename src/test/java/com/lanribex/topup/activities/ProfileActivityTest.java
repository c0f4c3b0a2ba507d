/*
 * Exercises the signed-in profile screen against the server: updating name and phone, attaching a
 * camera photo, field-level and general refusals, and password changes. The password changes are
 * checked locally before any request is sent. Each test plants a token issued by the server,
 * builds the activity and drives its inputs. It then inspects both the screen's dialogs and the
 * server's user records.
 */
package com.lanribex.topup.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.TopUpServer;

public class ProfileActivityTest extends ServerTest {

    private ProfileActivity openProfile() throws Exception {
        SharedPreferenceManager session = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        // The token goes into the application's preferences before the activity is built, so the
        // screen starts already signed in as the seeded user.
        session.editor.putString("auth_token", server.issueToken(server.users.get("rahim"))).commit();
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    /**
     * These helpers only fill fields and click; callers must wait for the answer themselves,
     * because the request completes on a network thread.
     */
    private void update(ProfileActivity activity, String name, String phone) {
        activity.nameInput.setText(name);
        activity.phoneInput.setText(phone);
        activity.findViewById(R.id.update_profile_button).performClick();
    }

    private void changePassword(ProfileActivity activity, String old, String next, String confirmation) {
        activity.oldPasswordInput.setText(old);
        activity.newPasswordInput.setText(next);
        activity.confirmPasswordInput.setText(confirmation);
        activity.findViewById(R.id.change_password_button).performClick();
    }

    @Test
    public void nameAndPhoneAreUpdated() throws Exception {
        ProfileActivity activity = openProfile();

        update(activity, "Rahim Uddin Khan", "01711999999");

        waitUntil(() -> activity.messageDialog.isShowing());
        assertEquals("Profile updated successfully", activity.messageDialog.messageText.getText().toString());
        // The loading dialog must already be closed once the answer dialog shows.
        assertFalse(activity.progressDialog.isShowing());
        JSONObject rahim = server.users.get("rahim");
        assertEquals("Rahim Uddin Khan", rahim.getString("name"));
        assertEquals("01711999999", rahim.getString("phone"));
        // No image was picked, so the update sends none and the record gains no profile field.
        assertFalse(rahim.has("profile"));
    }

    @Test
    public void aPhotoFromTheCameraGoesWithTheNextUpdate() throws Exception {
        ProfileActivity activity = openProfile();
        activity.profileImageView.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first item of the picker dialog opens the camera. Its intent is answered below with
        // a 40x30 bitmap in the data extra.
        choice.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, camera.requestCode);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Shadows.shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        update(activity, "Rahim Uddin", "01711000000");

        waitUntil(() -> activity.messageDialog.isShowing());
        String stored = server.users.get("rahim").getString("profile");
        assertTrue(stored.startsWith("data:image/jpeg;base64,"));
        // The activity's encoded image may contain line breaks, while the server stores it after a
        // data-URI prefix. Both sides are compared with newlines removed and the prefix cut at the
        // first comma.
        assertEquals(activity.profileImage.replace("\n", ""), stored.substring(stored.indexOf(',') + 1));
    }

    @Test
    public void aPhoneAnotherUserHasIsRefusedOnItsField() throws Exception {
        // A second user who already holds the target phone makes the server refuse the update on
        // the phone field.
        server.users.put("karim", new JSONObject().put("username", "karim").put("phone", "01811000000"));
        ProfileActivity activity = openProfile();

        update(activity, "Rahim Uddin", "01811000000");

        waitUntil(() -> activity.phoneInput.getError() != null);
        assertEquals("The phone has already been taken.", activity.phoneInput.getError().toString());
        // The refusal leaves the stored phone unchanged.
        assertEquals("01711000000", server.users.get("rahim").getString("phone"));
    }

    @Test
    public void aRefusalWithoutFieldErrorsShowsTheServersMessage() throws Exception {
        // The replaced route answers every update with a plain failure that carries only a
        // message, so the screen must show that text in its dialog.
        server.route("POST", "api/profile/update", true, call -> TopUpServer.answer(false, "Your account is under review"));
        ProfileActivity activity = openProfile();

        update(activity, "Rahim Uddin", "01711000000");

        waitUntil(() -> activity.messageDialog.isShowing());
        assertEquals("Your account is under review", activity.messageDialog.messageText.getText().toString());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void thePasswordIsChangedAndStoredForTheNextSignIn() throws Exception {
        ProfileActivity activity = openProfile();

        changePassword(activity, "secret12", "newpass1", "newpass1");

        // Clearing the new-password field marks success. The extra 100 ms idle runs main-thread
        // work queued after it before the stored values are read.
        waitUntil(() -> activity.newPasswordInput.getText().length() == 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("newpass1", server.users.get("rahim").getString("password"));
        // Locally the password is kept Base64-encoded with flags 0, so the expected value is built
        // the same way.
        assertEquals(Base64.encodeToString("newpass1".getBytes(), 0),
                activity.preferenceManager.prefs.getString("encrypted_password", ""));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aPasswordChangeIsCheckedBeforeAndOnTheServer() throws Exception {
        ProfileActivity activity = openProfile();

        changePassword(activity, "secret12", "short", "short");
        // The short and mismatched attempts get their errors set during the click itself, so they
        // are read without waiting.
        assertEquals("New password must be at least 6 characters", activity.newPasswordInput.getError().toString());
        changePassword(activity, "secret12", "newpass1", "newpass2");
        assertEquals("Confirm password doesn't matched", activity.confirmPasswordInput.getError().toString());

        // Only this attempt passes the local checks; the server rejects the wrong old password on
        // its field and keeps the stored one.
        changePassword(activity, "wrong-old", "newpass1", "newpass1");

        waitUntil(() -> activity.oldPasswordInput.getError() != null);
        assertEquals("The old password is incorrect.", activity.oldPasswordInput.getError().toString());
        assertEquals("secret12", server.users.get("rahim").getString("password"));
    }
}
