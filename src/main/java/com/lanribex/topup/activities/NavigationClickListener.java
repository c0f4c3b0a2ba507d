/*
 * Routes clicks on the introduction screen to other screens, with one listener per button and the
 * target chosen by the integer given to the constructor. Values 0 to 4 start the login, rates,
 * company, contacts and tutorial screens on top of the introduction activity, which stays on the
 * back stack. Any other value only shows a short "Coming Soon" toast.
 */
package com.lanribex.topup.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanribex.topup.auth.LoginActivity;

public final class NavigationClickListener implements View.OnClickListener {
    private final int destination;
    private final IntroductionActivity activity;

    public NavigationClickListener(IntroductionActivity activity, int destination) {
        this.destination = destination;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity itself serves as the Context for both the intents and the toast.
        Context context = this.activity;
        switch (this.destination) {
            case 0:
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            case 1:
                context.startActivity(new Intent(context, RatesActivity.class));
                return;
            case 2:
                context.startActivity(new Intent(context, CompanyActivity.class));
                return;
            case 3:
                context.startActivity(new Intent(context, ContactsActivity.class));
                return;
            case 4:
                context.startActivity(new Intent(context, TutorialActivity.class));
                return;
            default:
                Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
