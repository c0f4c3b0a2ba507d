package com.lanribex.topup.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishClickListener implements View.OnClickListener {
    private final int mode;
    private final AppCompatActivity activity;

    public FinishClickListener(AppCompatActivity activityContext, int i) {
        this.mode = i;
        this.activity = activityContext;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activityContext = this.activity;
        switch (this.mode) {
            case 0:
                int i = NotificationActivity.classFlag;
                ((NotificationActivity) activityContext).finish();
                return;
            default:
                int i2 = RatesActivity.classFlag;
                ((RatesActivity) activityContext).finish();
                return;
        }
    }
}
