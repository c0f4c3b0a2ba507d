package handlers;

import android.content.Intent;
import android.view.View;

import com.lanribex.topup.activities.savings.SavingsActivity;
import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.activities.savings.SavingsTermsActivity;

/**
 * The savings home's links. Option 0 opens a new savings scheme (its terms); options 1 (check
 * progress) and 2 (statement) open the savings statement, whose first tab lists the running
 * schemes.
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
        Class<?> screen = option == 0 ? SavingsTermsActivity.class : SavingsStatementActivity.class;
        activity.startActivity(new Intent(activity, screen));
    }
}
