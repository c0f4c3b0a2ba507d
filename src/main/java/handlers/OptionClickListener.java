/*
 * One listener class serves several savings links, told apart by the option fixed at construction.
 * Options 0 and 1 start a screen on top of the savings home and leave it open beneath; every other
 * value, negative ones included, finishes the savings home.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.lanribex.topup.activities.savings.SavingsActivity;
import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.activities.savings.SavingsTermsActivity;

/**
 * The savings home's links: option 0 opens a new savings scheme (its terms), option 1 the savings
 * statement, any other option goes back.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final SavingsActivity activity;
    public final int option;

    public OptionClickListener(SavingsActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        switch (option) {
            case 0:
                activity.startActivity(new Intent(activity, SavingsTermsActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, SavingsStatementActivity.class));
                return;
            default:
                activity.finish();
        }
    }
}
