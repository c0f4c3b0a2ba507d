/*
 * Stores savings spinner choices in the terms activity's fields and shows a failed balance request
 * in the activity's msg popup.
 */
package handlers;

import com.lanribex.topup.activities.savings.SavingsTermsActivity;
import com.lanribex.topup.extras.ErrorPopupListener;
import com.lanribex.topup.extras.ResponseMsg;

/**
 * Savings terms screen. Kind 1 keeps the chosen deposit amount and kind 2 the chosen DPS type
 * (both handed on by a SpinnerItemListener); kind 0 shows a failed balance request.
 */
public final class ResultHandler extends ErrorPopupListener {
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
        // Only kind 1 writes selectedDuration; every other kind, 0 included, writes
        // selectedDpsType.
        if (kind == 1) {
            activity.selectedDuration = value;
        } else {
            activity.selectedDpsType = value;
        }
    }

    @Override
    protected ResponseMsg responseMsg() {
        return activity.msg;
    }
}
