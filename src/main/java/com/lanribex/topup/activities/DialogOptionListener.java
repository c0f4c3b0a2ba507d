package com.lanribex.topup.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    private final int mode;
    private final AppCompatActivity activity;

    public DialogOptionListener(AppCompatActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppCompatActivity activityContext = this.activity;
        switch (this.mode) {
            case 0:
                Integer num = DashboardActivity.cachedValue;
                ((DashboardActivity) activityContext).finish();
                return;
            default:
                int i = ProfileActivity.classFlag;
                ComponentActivity componentActivity = (ProfileActivity) activityContext;
                componentActivity.getClass();
                // 0 = camera, 1 = gallery
                if (which == 0) {
                    componentActivity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 101);
                    return;
                } else {
                    if (which == 1) {
                        componentActivity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 102);
                        return;
                    }
                    return;
                }
        }
    }
}
