/*
 * Handles item clicks in an alert dialog for two different activities, with the behaviour picked
 * by an integer mode fixed at construction. Mode 0 closes a DashboardActivity. Any other mode
 * treats the activity as a ProfileActivity and turns the chosen list item into a camera capture or
 * a gallery pick, each launched for a result with request code 101 or 102, which that activity's
 * result handling must match.
 */
package com.lanribex.topup.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    private final int mode;
    private final AppCompatActivity activity;

    public DialogOptionListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppCompatActivity activity = this.activity;
        // The cast below depends on the mode: a mode that doesn't match the activity's real class
        // throws ClassCastException at click time.
        switch (this.mode) {
            case 0:
                ((DashboardActivity) activity).finish();
                return;
            default:
                ProfileActivity profileActivity = (ProfileActivity) activity;
                // 0 = camera, 1 = gallery
                if (which == 0) {
                    profileActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 101);
                    return;
                } else {
                    // Any index other than 0 or 1 is ignored.
                    if (which == 1) {
                        profileActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 102);
                        return;
                    }
                    return;
                }
        }
    }
}
