/*
 * Exercises the registration form against ServerTest's server. fill types every field and picks a
 * country, and attach drives the picture-source dialog, then returns either a camera bitmap or a
 * gallery uri as the activity result. The tests then check the button's enabled state, the field
 * errors, the dialogs and the record the server stored. Availability checks and picture encoding
 * finish after the call that starts them, so helpers either pause or wait on the encoded base64
 * fields before asserting. Location is checked by delivering a granted permission result by hand
 * and counting listeners on the shadowed LocationManager.
 */
package com.lanribex.topup.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.extras.SharedPreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class RegisterActivityTest extends ServerTest {

    private RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /** Types the form; each of username, email, phone and NID is checked on the server as it changes. */
    private void fill(RegisterActivity form, String username, String password) throws Exception {
        form.etName.setText("Karim Ahmed");
        form.etUsername.setText(username);
        form.etEmail.setText("karim@example.com");
        form.etNumber.setText("01811000000");
        form.etNid.setText("1985123456789");
        form.etPassword.setText(password);
        // Country code IN is what makes the server record read "India" in the first test.
        form.ccpCountry.setCountryForNameCode("IN");
        idle();
    }

    /** Lets the availability checks and the photo encoding finish. */
    private static void idle() throws Exception {
        // There is no field to wait on, so this passes about 700 ms of wall-clock time. A check
        // slower than that would be missed, and the next assertion could see stale state.
        long end = System.currentTimeMillis() + 700;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Taps a NID picture, picks the source from the dialog and hands back a picture. */
    private static void attach(RegisterActivity form, boolean front, int source, Intent result) throws Exception {
        (front ? form.ivNidFront : form.ivNidBack).performClick();
        // attachBoth passes item 0 with a bitmap in the "data" extra, and item 1 with a content
        // uri.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = chooser.getListView();
        items.performItemClick(items.getChildAt(source), source, source);
        // The request the chosen item started is answered with RESULT_OK and the given intent,
        // under the request code the form itself used.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(form).getNextStartedActivityForResult();
        Shadows.shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, result);
        // Encoding happens after the result returns, so this waits for the matching base64 field.
        waitUntil(() -> (front ? form.nidFrontBase64 : form.nidBackBase64) != null);
    }

    private static void attachBoth(RegisterActivity form) throws Exception {
        // One bitmap serves both sides. It goes to the front as the camera's "data" extra, and,
        // compressed to PNG, it becomes the gallery picture for the back.
        Bitmap photo = Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888);
        attach(form, true, 0, new Intent().putExtra("data", photo));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver hands these PNG bytes to whoever opens the picked uri.
        Shadows.shadowOf(form.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(png.toByteArray()));
        attach(form, false, 1, new Intent().setData(picked));
    }

    @Test
    public void aNewUserRegistersAndGoesHome() throws Exception {
        RegisterActivity form = open();
        fill(form, "karim", "secret34");
        // Terms must be ticked before the button can enable.
        form.cbTerms.performClick();
        attachBoth(form);
        assertTrue(form.btnRegister.isEnabled());

        form.btnRegister.performClick();

        // The token in preferences marks success. The stored record then shows the typed name, the
        // country from the picker and a non-empty back picture.
        waitUntil(() -> !new SharedPreferenceManager(form).getAuthToken().isEmpty());
        JSONObject stored = server.users.get("karim");
        assertEquals("Karim Ahmed", stored.getString("name"));
        assertEquals("India", stored.getString("country"));
        assertFalse(stored.getString("nidBack").isEmpty());
        // Each poll pops one started intent, skipping those without a component, until the
        // dashboard turns up.
        waitUntil(() -> {
            Intent next = Shadows.shadowOf(form).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
    }

    @Test
    public void theFormIsSentOnlyWhenCompleteFreeAndWithASixCharacterPassword() throws Exception {
        RegisterActivity form = open();
        // "rahim" is already registered, so the live check flags the username and the button stays
        // off despite the pictures and the ticked terms.
        fill(form, "rahim", "12345");
        assertEquals("This username is already taken", form.etUsername.getError().toString());
        attachBoth(form);
        form.cbTerms.performClick();
        assertFalse(form.btnRegister.isEnabled());

        form.etUsername.setText("karim");
        idle();
        assertNull(form.etUsername.getError());
        // Enabled even though the password has only five characters: length is checked on the
        // click, not when deciding whether the button is enabled.
        assertTrue(form.btnRegister.isEnabled());
        form.cbTerms.performClick();
        assertFalse(form.btnRegister.isEnabled());
        form.cbTerms.performClick();

        form.btnRegister.performClick();
        // The click stops at the password error and sends nothing; the pause and the missing
        // "karim" record confirm that.
        assertEquals("Minimum password is 6 digits", form.etPassword.getError().toString());
        idle();
        assertFalse(server.users.containsKey("karim"));
    }

    @Test
    public void theAddressIsAskedForOnceLocationIsAllowed() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        RegisterActivity form = open();
        assertTrue(Shadows.shadowOf(locations).getLocationUpdateListeners().isEmpty());

        // The permission is granted first, so any check the form makes passes. The result is then
        // delivered by hand under request code 1.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        form.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Exactly one listener: the form starts asking for updates only after the grant.
        assertEquals(1, Shadows.shadowOf(locations).getLocationUpdateListeners().size());
    }

    @Test
    public void theServersRefusalIsShown() throws Exception {
        RegisterActivity form = open();
        fill(form, "karim", "secret34");
        attachBoth(form);
        form.cbTerms.performClick();
        // Somebody else takes the username after it was checked.
        server.users.put("karim", new JSONObject().put("username", "karim"));

        // Now the server refuses "karim" with the same text the live check used. The form must
        // show it in its message dialog and close the loading dialog.
        form.btnRegister.performClick();

        waitUntil(() -> form.responseMsg.isShowing());
        assertEquals("This username is already taken", form.responseMsg.messageText.getText().toString());
        assertFalse(form.loading.isShowing());
    }
}
