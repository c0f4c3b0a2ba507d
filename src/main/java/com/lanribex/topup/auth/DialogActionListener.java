/*
 * Routes a dialog click to one of three actions fixed when the listener is built. Mode 0 shows a
 * cancellation toast. Mode 1 treats the clicked index as an image source and starts the camera or
 * the gallery for a result. Any other mode finishes the activity.
 */
package com.lanribex.topup.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity activity;
    public final int mode;

    public DialogActionListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                Toast.makeText(activity, "Authentication cancelled", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                if (which == 0) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Codes 101 and 102 match the camera and gallery codes that
                    // RegisterActivity.onActivityResult checks, so the picture comes back there.
                    // Indexes other than 0 and 1 start nothing.
                    activity.startActivityForResult(cameraIntent, 101);
                } else if (which == 1) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(galleryIntent, 102);
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
