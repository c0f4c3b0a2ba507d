/*
 * Lets the signed-in user edit their profile and password. onCreate resolves both endpoint URLs
 * from native strings, fills the form from MainActivity's static values and wires four
 * ProfileClickListener modes. The listeners lead to updateProfile or changePassword, which post
 * through AuthRequest to the response handlers. A photo picked in onActivityResult is shrunk,
 * JPEG-encoded and kept in profileImage until the next update sends it.
 */
package com.lanribex.topup.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.ui.listeners.ActivityInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.R;
import com.lanribex.topup.extras.AuthRequest;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's profile: name, phone and photo (ProfileClickListener modes 1 and 2), and the password
 * (mode 3). The form starts from the values the home screen loaded.
 */
public class ProfileActivity extends AppCompatActivity {
    static {
        // Must be loaded before onCreate calls the native profileUpdate and passwordChange.
        System.loadLibrary("native-lib");
    }

    public EditText nameInput, phoneInput, oldPasswordInput, newPasswordInput, confirmPasswordInput;
    public ImageView profileImageView;
    /** The chosen photo as Base64 JPEG text; null while none was chosen. */
    public String profileImage;
    public SharedPreferenceManager preferenceManager;
    public Loading progressDialog;
    public ResponseMsg messageDialog;
    public String updateProfileUrl, changePasswordUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profile);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityInsetsListener(26));

        // Each native string goes through Base.endpoint, and the result is the URL the matching
        // request posts to.
        updateProfileUrl = Base.endpoint(profileUpdate());
        changePasswordUrl = Base.endpoint(passwordChange());
        preferenceManager = new SharedPreferenceManager(this);
        progressDialog = new Loading(this);
        messageDialog = new ResponseMsg(this);

        nameInput = findViewById(R.id.et_name);
        phoneInput = findViewById(R.id.et_number);
        oldPasswordInput = findViewById(R.id.old_password_input);
        newPasswordInput = findViewById(R.id.new_password_input);
        confirmPasswordInput = findViewById(R.id.confirm_password_input);
        profileImageView = findViewById(R.id.iv_profile);

        // setText with a null value leaves the field empty, so the form starts blank if
        // MainActivity's values were never set.
        nameInput.setText(MainActivity.userName);
        phoneInput.setText(MainActivity.userNumber);
        Glide.with(this).load(MainActivity.profileUrl).placeholder(R.drawable.avatar_placeholder).into(profileImageView);

        // All four views share the ProfileClickListener class. Mode 0 goes on the back button.
        findViewById(R.id.back).setOnClickListener(new ProfileClickListener(this, 0));
        profileImageView.setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.update_profile_button).setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.change_password_button).setOnClickListener(new ProfileClickListener(this, 3));
    }

    /** Sends name, phone and (when one was chosen) the photo; the progress dialog is showing. */
    public final void updateProfile(String name, String phone, String image) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("name", name);
        body.put("phone", phone);
        // The profile key is left out entirely when no photo was picked since onCreate.
        if (image != null) {
            body.put("profile", image);
        }
        // One handler object serves as both the success and the error listener. Mode 1 marks it as
        // the profile update's.
        ProfileResponseHandler handler = new ProfileResponseHandler(this, 1);
        Volley.newRequestQueue(this).add(new AuthRequest(this, 1, updateProfileUrl, body, handler, handler));
    }

    /** Sends the old and the new password; the progress dialog is showing. */
    public final void changePassword(String oldPassword, String newPassword) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("old_password", oldPassword);
        body.put("new_password", newPassword);
        // Success goes to PasswordChangeResponseHandler, which also receives the new password,
        // while failures reuse ProfileResponseHandler in mode 2.
        Volley.newRequestQueue(this).add(new AuthRequest(this, 1, changePasswordUrl, body,
                new PasswordChangeResponseHandler(this, newPassword), new ProfileResponseHandler(this, 2)));
    }

    /**
     * Puts the server's field errors on the name and phone fields ("errors" as an object of field
     * to message or list of messages); anything else goes to the message dialog.
     */
    public final void handleErrors(JSONObject response) throws JSONException {
        // Dismissed first, so the spinner goes away whichever branch below runs.
        progressDialog.dismiss();
        JSONObject errors = response.optJSONObject("errors");
        // When "errors" is not an object, getString reads it as text. If the key is missing
        // altogether, getString throws JSONException to the caller.
        if (errors == null) {
            messageDialog.show();
            messageDialog.showMessage("Error", response.getString("errors"));
            messageDialog.bindCloseListener();
            return;
        }
        StringBuilder others = new StringBuilder();
        Iterator<String> keys = errors.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = errors.get(key);
            // A list shows only its first message, and an empty list gives an empty string. Any
            // other value becomes text through String.valueOf. Example: {"name":["Too
            // short","Bad"]} sets "Too short" on the name field.
            String text = value instanceof JSONArray ? ((JSONArray) value).optString(0) : String.valueOf(value);
            if (key.equals("name")) {
                nameInput.setError(text);
                // When both name and phone have errors, focus ends on whichever came later in the
                // key order.
                nameInput.requestFocus();
            } else if (key.equals("phone")) {
                phoneInput.setError(text);
                phoneInput.requestFocus();
            } else {
                // Messages for other fields are gathered one per line, and trim removes the last
                // newline. For example, {"email":"Taken","otp":["Wrong"]} shows "Taken" and
                // "Wrong" on two lines, in key order.
                others.append(text).append('\n');
            }
        }
        if (others.length() > 0) {
            messageDialog.show();
            messageDialog.showMessage("Error", others.toString().trim());
            messageDialog.bindCloseListener();
        }
    }

    /** The photo from the camera (101) or the gallery (102), as DialogOptionListener asked. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data returns early and keeps any photo chosen before.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        // Request code 101 takes the Bitmap stored under the "data" extra.
        if (requestCode == 101 && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == 102) {
            Uri imageUri = data.getData();
            try {
                // For 102, the chosen URI is decoded into a full bitmap. An IOException is only
                // printed, bitmap stays null, and nothing changes.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The preview and profileImage are updated together, so the picture shown is the one the
        // next update sends.
        if (bitmap != null) {
            profileImageView.setImageBitmap(bitmap);
            profileImage = encode(bitmap);
        }
    }

    /** Fits the photo in 1024 px and encodes it as Base64 JPEG at quality 80, as sign-up does. */
    private static String encode(Bitmap bitmap) {
        // The ratio never exceeds 1, so only larger photos shrink. For example, 3000x2000 gives
        // min(1, 0.341, 0.512) = 0.341 and becomes 1024x683, while 800x600 keeps ratio 1.
        float ratio = Math.min(1f, Math.min(1024f / bitmap.getWidth(), 1024f / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // Base64.DEFAULT breaks the text into lines, and that text is what goes into the "profile"
        // field.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    private native String profileUpdate();

    private native String passwordChange();
}
