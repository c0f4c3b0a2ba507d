/*
 * Serves every clickable control on the profile screen, with the integer mode picking the action:
 * 0 closes the screen, 1 opens a two-item photo chooser handled by DialogOptionListener, 2
 * validates and submits the name and phone, and any other mode validates and submits a password
 * change. Validation stops at the first failing field, sets its error and focuses it. Only when
 * all checks pass is the keyboard hidden, the progress dialog shown and the ProfileActivity
 * request method called.
 */
package com.lanribex.topup.activities;

import util.TextFieldUtil;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanribex.topup.extras.Helper;

import org.json.JSONException;

public final class ProfileClickListener implements View.OnClickListener {
    private final int mode;
    private final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        switch (this.mode) {
            case 0:
                profileActivity.finish();
                return;
            case 1:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(profileActivity);
                alertDialogBuilder.setTitle("Choose an option");
                // Order matters: DialogOptionListener reads item 0 as camera and item 1 as
                // gallery.
                String[] options = {"Take Photo", "Choose from Gallery"};
                // Mode 1 makes DialogOptionListener treat the activity as a ProfileActivity.
                DialogOptionListener listener = new DialogOptionListener(profileActivity, 1);
                alertDialogBuilder.setItems(options, listener);
                alertDialogBuilder.show();
                return;
            case 2:
                String name = TextFieldUtil.getText(profileActivity.nameInput);
                String phone = TextFieldUtil.getText(profileActivity.phoneInput);
                // Only empty values are rejected here; the phone's format is not checked.
                if (name.isEmpty()) {
                    profileActivity.nameInput.setError("Name is required");
                    profileActivity.nameInput.requestFocus();
                    return;
                } else if (phone.isEmpty()) {
                    profileActivity.phoneInput.setError("Phone number is required");
                    profileActivity.phoneInput.requestFocus();
                    return;
                } else {
                    Helper.hideKeyboard(profileActivity);
                    // Shown before the request; ProfileResponseHandler dismisses it, directly or
                    // through SuccessDialogTask.
                    profileActivity.progressDialog.show();
                    try {
                        profileActivity.updateProfile(name, phone, profileActivity.profileImage);
                        return;
                    } catch (JSONException e) {
                        // A JSONException from building the request is rethrown unchecked, so it
                        // propagates out of the click handler instead of being reported to the
                        // user.
                        throw new RuntimeException(e);
                    }
                }
            default:
                String oldPassword = TextFieldUtil.getText(profileActivity.oldPasswordInput);
                String newPassword = TextFieldUtil.getText(profileActivity.newPasswordInput);
                String confirmPassword = TextFieldUtil.getText(profileActivity.confirmPasswordInput);
                if (oldPassword.isEmpty()) {
                    profileActivity.oldPasswordInput.setError("Old password is required");
                    profileActivity.oldPasswordInput.requestFocus();
                    return;
                } else if (newPassword.length() < 6) {
                    profileActivity.newPasswordInput.setError("New password must be at least 6 characters");
                    profileActivity.newPasswordInput.requestFocus();
                    return;
                } else if (!confirmPassword.equals(newPassword)) {
                    profileActivity.confirmPasswordInput.setError("Confirm password doesn't matched");
                    profileActivity.confirmPasswordInput.requestFocus();
                    return;
                } else {
                    Helper.hideKeyboard(profileActivity);
                    profileActivity.progressDialog.show();
                    try {
                        // confirmPassword is passed as the new password; it equals newPassword
                        // once the previous check has passed.
                        profileActivity.changePassword(oldPassword, confirmPassword);
                        return;
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
        }
    }
}
