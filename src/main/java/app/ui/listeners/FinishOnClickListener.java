/*
 * Closes the host ProceedMBankingActivity on click; both branches of actionId call finish, so
 * every value behaves the same.
 */
package app.ui.listeners;

import android.view.View;

import com.lanribex.topup.activities.mbanking.ProceedMBankingActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    private final int actionId;
    private final ProceedMBankingActivity activity;

    public FinishOnClickListener(ProceedMBankingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProceedMBankingActivity host = this.activity;
        switch (actionId) {
            case 0:
                // finish only asks the system to end the activity; it is destroyed afterwards, not
                // during this click.
                host.finish();
                break;
            default:
                host.finish();
                break;
        }
    }
}
