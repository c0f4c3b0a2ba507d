/*
 * Dispatches clicks on the register screen by an integer mode fixed at construction. Mode 0 closes
 * the activity, modes 1 and 2 open the image-source dialog with true and false, and any other mode
 * checks the password and submits the form. The listener reads the activity's fields only when the
 * click arrives, so those views and the stored image, country and address values must already be
 * set by then.
 */
package com.lanribex.topup.auth;

import android.view.View;

import com.lanribex.topup.extras.Helper;

import org.json.JSONException;

public final class RegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final RegisterActivity activity;
    public RegisterClickListener(RegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;

            case 1:
                activity.showImageSourceDialog(true);
                break;

            case 2:
                activity.showImageSourceDialog(false);
                break;

            default:
                String username = activity.etUsername.getText().toString().trim();
                String name = activity.etName.getText().toString().trim();
                String email = activity.etEmail.getText().toString().trim();
                String number = activity.etNumber.getText().toString().trim();
                String nid = activity.etNid.getText().toString().trim();
                String password = activity.etPassword.getText().toString().trim();

                // Only the password is checked here, and it is trimmed first, so "  abc12 " has
                // length 5 and is rejected.
                if (password.length() < 6) {
                    activity.etPassword.setError("Minimum password is 6 digits");
                    activity.etPassword.requestFocus();
                }
                else {
                    // The loading dialog is shown before the submit call, and this listener never
                    // hides it.
                    Helper.hideKeyboard(activity);
                    try {
                        activity.loading.show();
                        activity.submitRegistration(name, username, email, number, nid, password, activity.nidFrontBase64, activity.nidBackBase64, activity.selectedCountryName, activity.currentAddress);
                    } catch (JSONException e) {
                        // A JSONException from submitRegistration is rethrown unchecked, so it
                        // leaves onClick as an uncaught exception on the UI thread.
                        throw new RuntimeException(e);
                    }
                }
                break;
        }
    }
}
