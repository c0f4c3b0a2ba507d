/*
 * Updates the deposit screen while the user types in the watched field. Type 0 refreshes whether
 * submitting is allowed, and any other type recomputes the converted amount.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;

public final class BankAddMoneyTextWatcher implements TextWatcher {
    public final int type;
    public final BankAddMoneyActivity activity;

    public BankAddMoneyTextWatcher(BankAddMoneyActivity bankAddMoneyActivity, int type) {
        this.type = type;
        this.activity = bankAddMoneyActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    /**
     * Only this hook acts, because the before and after hooks are empty, so each change to the
     * text triggers exactly one update.
     */
    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        BankAddMoneyActivity bankAddMoneyActivity = this.activity;
        switch (this.type) {
            case 0:
                bankAddMoneyActivity.updateSubmitState();
                return;
            default:
                BankAddMoneyActivity.updateConvertedAmount(bankAddMoneyActivity);
                return;
        }
    }
}
