/*
 * Forwards each edit in a ProceedMBankingActivity text field to the activity; the type given at
 * construction chooses whether it refreshes the submit state or recomputes the converted amount.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanribex.topup.activities.mbanking.ProceedMBankingActivity;

public final class AmountTextWatcher implements TextWatcher {

    private final int watcherType;
    private final ProceedMBankingActivity activity;

    public AmountTextWatcher(ProceedMBankingActivity activity, int watcherType) {
        this.watcherType = watcherType;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (watcherType) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        ProceedMBankingActivity activity = this.activity;
        // Runs on every keystroke, before afterTextChanged. Type 0 calls updateSubmitState and any
        // other type calls convertAmount; the before and after hooks do nothing for any type.
        switch (watcherType) {
            case 0:
                activity.updateSubmitState();
                break;
            default:
                activity.convertAmount();
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (watcherType) {
            case 0:
                break;
            default:
                break;
        }
    }
}
