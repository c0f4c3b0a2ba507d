/*
 * Closes one of two activities from a view click: mode 0 finishes a NotificationActivity and every
 * other mode finishes a RatesActivity, so the mode passed in must match the activity's actual
 * class or the cast throws ClassCastException.
 */
package com.lanribex.topup.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishClickListener implements View.OnClickListener {
    private final int mode;
    private final AppCompatActivity activity;

    public FinishClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                ((NotificationActivity) activity).finish();
                return;
            default:
                ((RatesActivity) activity).finish();
                return;
        }
    }
}
