/*
 * Listens to an amount field of the MFS add-money screen and, on every edit, asks the activity
 * either to recheck its form or to recompute the converted amount.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;

/**
 * Only onTextChanged acts. Type 0 rechecks whether submit is allowed; any other type converts the
 * amount again.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final int type;
    public final MfsAddMoneyActivity activity;

    public AmountTextWatcher(MfsAddMoneyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Runs after each keystroke, paste or programmatic setText, so both actions also see
        // partial or empty text.
        if (type == 0) {
            activity.validateForm();
        } else {
            MfsAddMoneyActivity.updateConvertedAmount(activity);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
