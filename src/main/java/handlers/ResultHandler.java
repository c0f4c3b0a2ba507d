package handlers;

import android.util.Log;

import com.lanribex.topup.activities.savings.SavingsTermsActivity;
import com.lanribex.topup.utils.ErrorMessage;

import r0.k_2;
import r0.m_2;

/**
 * Savings terms screen. Kind 1 keeps the chosen deposit amount and kind 2 the chosen DPS type
 * (both handed on by a SpinnerItemListener); kind 0 shows a failed balance request.
 */
public final class ResultHandler implements k_2 {
    public final SavingsTermsActivity activity;
    public final int kind;

    public ResultHandler(SavingsTermsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The text of the chosen spinner entry, placeholder included ("Select Deposit Amount",
     * "Select DPS Type"), which the continue button checks for.
     */
    public void onSelected(String value) {
        if (kind == 1) {
            activity.selectedDuration = value;
        } else {
            activity.selectedDpsType = value;
        }
    }

    @Override
    public void h(m_2 error) {
        String message = ErrorMessage.of(error);
        activity.msg.show();
        activity.msg.showMessage("Error", message);
        activity.msg.bindCloseListener();
        Log.e("@@@", message);
    }
}
