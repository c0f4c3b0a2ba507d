/*
 * A Runnable posted with a delay after a successful request, which closes the progress dialog and
 * shows the server's message in a "Success" dialog. Mode 0 casts the activity to ProfileActivity
 * and any other mode casts it to TopUpActivity. Both branches do the same steps on that activity's
 * own dialogs, so the mode must match the activity passed in or the cast throws.
 */
package com.lanribex.topup.activities;

import androidx.appcompat.app.AppCompatActivity;

public final class SuccessDialogTask implements Runnable {
    private final int mode;
    private final AppCompatActivity activity;
    private final String message;


    public SuccessDialogTask(AppCompatActivity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ProfileActivity profileActivity = (ProfileActivity) this.activity;
                profileActivity.progressDialog.dismiss();
                profileActivity.messageDialog.show();
                profileActivity.messageDialog.showMessage("Success", this.message);
                profileActivity.messageDialog.bindCloseListener();
                return;
            default:
                TopUpActivity topUpActivity = (TopUpActivity) this.activity;
                topUpActivity.progressDialog.dismiss();
                topUpActivity.messageDialog.show();
                topUpActivity.messageDialog.showMessage("Success", this.message);
                topUpActivity.messageDialog.bindCloseListener();
                return;
        }
    }
}
