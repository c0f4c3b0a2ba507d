package com.lanribex.topup.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanribex.topup.auth.LoginActivity;

public final class NavigationClickListener implements View.OnClickListener {
    private final int destination;
    private final IntroductionActivity activity;

    public NavigationClickListener(IntroductionActivity introductionActivity, int i) {
        this.destination = i;
        this.activity = introductionActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        switch (this.destination) {
            case 0:
                int i = IntroductionActivity.classFlag;
                context.getClass();
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            case 1:
                int i2 = IntroductionActivity.classFlag;
                context.getClass();
                context.startActivity(new Intent(context, RatesActivity.class));
                return;
            case 2:
                int i3 = IntroductionActivity.classFlag;
                context.getClass();
                context.startActivity(new Intent(context, CompanyActivity.class));
                return;
            case 3:
                int i4 = IntroductionActivity.classFlag;
                context.getClass();
                context.startActivity(new Intent(context, ContactsActivity.class));
                return;
            case 4:
                int i5 = IntroductionActivity.classFlag;
                context.getClass();
                context.startActivity(new Intent(context, TutorialActivity.class));
                return;
            default:
                int i6 = IntroductionActivity.classFlag;
                context.getClass();
                Toast.makeText(context, "Coming Soon", 0).show();
                return;
        }
    }
}
