/*
 * On every change of the terms box, in either direction, calls RegisterActivity.updateSubmitButton
 * with no arguments; the new checked state is not passed on.
 */
package toggles;

import android.widget.CompoundButton;

import com.lanribex.topup.auth.RegisterActivity;

/**
 * The registration form's terms box: ticking or unticking it rechecks whether the form may be
 * sent.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final RegisterActivity activity;
    public final int kind;

    public CheckedChangeHandler(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.updateSubmitButton();
    }
}
