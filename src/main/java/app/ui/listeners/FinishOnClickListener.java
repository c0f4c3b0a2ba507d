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
        ProceedMBankingActivity component = this.activity;
        // Both branches finish the activity, so actionId does not change the outcome.
        switch (actionId) {
            case 0:
                int flag = ProceedMBankingActivity.DEFAULT_FLAG;
                component.finish();
                break;
            default:
                int defaultFlag = ProceedMBankingActivity.DEFAULT_FLAG;
                component.finish();
                break;
        }
    }
}
