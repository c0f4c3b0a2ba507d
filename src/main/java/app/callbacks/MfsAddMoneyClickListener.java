/*
 * Handles the two kinds of click on the mobile deposit screen: type 0 closes it, and every other
 * type submits the entered sender, amounts and transaction id. The submit path reads the fields,
 * shows the loading dialog and hides the keyboard before the request is built;
 * MfsAddMoneyResponseHandler later closes that dialog.
 */
package app.callbacks;

import util.TextFieldUtil;

import android.view.View;

import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;
import com.lanribex.topup.extras.Helper;

import org.json.JSONException;

public final class MfsAddMoneyClickListener implements View.OnClickListener {
    public final int type;
    public final MfsAddMoneyActivity activity;

    public MfsAddMoneyClickListener(MfsAddMoneyActivity mfsAddMoneyActivity, int type) {
        this.type = type;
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
                String sender = TextFieldUtil.getText(mfsAddMoneyActivity.senderInput);
                String amount = TextFieldUtil.getText(mfsAddMoneyActivity.amountInput);
                String converted = TextFieldUtil.getText(mfsAddMoneyActivity.convertedAmountInput);
                String trxId = TextFieldUtil.getText(mfsAddMoneyActivity.trxIdInput);
                mfsAddMoneyActivity.loadingDialog.show();
                Helper.hideKeyboard(mfsAddMoneyActivity);
                try {
                    // The converted amount is passed second and the typed amount last, not in the
                    // order the fields were read.
                    mfsAddMoneyActivity.submitMoneyRequest(sender, converted, trxId, amount);
                    return;
                } catch (JSONException e) {
                    // A failure to build the JSON body escapes the click handler as an unchecked
                    // exception.
                    throw new RuntimeException(e);
                }
        }
    }
}
