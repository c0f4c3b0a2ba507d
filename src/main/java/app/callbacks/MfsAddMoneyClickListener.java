package app.callbacks;

import util.TextFieldUtil;

import android.view.View;

import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;
import com.lanribex.topup.extras.Helper;

import org.json.JSONException;

/**
 * Type 0 closes the screen. Any other type reads the form and submits the money request.
 */
public final class MfsAddMoneyClickListener implements View.OnClickListener {
    public final int type;
    public final MfsAddMoneyActivity activity;

    public MfsAddMoneyClickListener(MfsAddMoneyActivity mfsAddMoneyActivity, int i) {
        this.type = i;
        this.activity = mfsAddMoneyActivity;
    }

    @Override
    public final void onClick(View view) {
        MfsAddMoneyActivity mfsAddMoneyActivity = this.activity;
        switch (this.type) {
            case 0:
                mfsAddMoneyActivity.finish();
                return;
            default:
                String text = TextFieldUtil.getText(mfsAddMoneyActivity.senderInput);
                String text2 = TextFieldUtil.getText(mfsAddMoneyActivity.amountInput);
                String text3 = TextFieldUtil.getText(mfsAddMoneyActivity.convertedAmountInput);
                String text4 = TextFieldUtil.getText(mfsAddMoneyActivity.trxIdInput);
                mfsAddMoneyActivity.loadingDialog.show();
                Helper.hideKeyboard(mfsAddMoneyActivity);
                try {
                    // The argument order differs from the read order: sender, converted amount,
                    // trx id, then amount.
                    mfsAddMoneyActivity.submitMoneyRequest(text, text3, text4, text2);
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
        }
    }
}
