package com.lanribex.topup.activities;

import android.view.View;

import base.ActivityContext;

public final class FinishClickListener implements View.OnClickListener {
    private final int mode;
    private final ActivityContext activity;

    public FinishClickListener(ActivityContext activityContext, int i) {
        this.mode = i;
        this.activity = activityContext;
    }

    @Override
    public final void onClick(View view) {
        ActivityContext activityContext = this.activity;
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
