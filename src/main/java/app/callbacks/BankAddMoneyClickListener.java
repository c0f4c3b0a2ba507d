/*
 * Routes clicks on the bank deposit screen to one of six actions, chosen by the type given at
 * construction: closing the screen, copying one of three account details to the clipboard, picking
 * an image, or submitting the deposit. Each instance holds the screen it acts on, so one class
 * serves every button and the switch picks the action on each click.
 */
package app.callbacks;

import util.TextFieldUtil;

import android.content.Intent;
import android.view.View;

import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;
import com.lanribex.topup.extras.Helper;

import org.json.JSONException;

public final class BankAddMoneyClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 to 3 copy an account detail, 4 opens an image picker, and any other value
     * submits the deposit.
     */
    public final int type;
    public final BankAddMoneyActivity activity;

    public BankAddMoneyClickListener(BankAddMoneyActivity bankAddMoneyActivity, int type) {
        this.type = type;
        this.activity = bankAddMoneyActivity;
    }

    @Override
    public final void onClick(View view) {
        final BankAddMoneyActivity bankAddMoneyActivity = this.activity;
        switch (this.type) {
            case 0:
                bankAddMoneyActivity.finish();
                return;
            case 1:
                Helper.copyToClipboard(bankAddMoneyActivity, bankAddMoneyActivity.accNumber);
                return;
            case 2:
                Helper.copyToClipboard(bankAddMoneyActivity, bankAddMoneyActivity.accName);
                return;
            case 3:
                Helper.copyToClipboard(bankAddMoneyActivity, bankAddMoneyActivity.ibnNo);
                return;
            case 4:
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // The picked image comes back to the screen's result callback tagged with request
                // code 102.
                bankAddMoneyActivity.startActivityForResult(intent, 102);
                return;
            default:
                String name = TextFieldUtil.getText(bankAddMoneyActivity.etName);
                String amount = TextFieldUtil.getText(bankAddMoneyActivity.etAmount);
                String converted = TextFieldUtil.getText(bankAddMoneyActivity.etConvertedAmount);
                String number = TextFieldUtil.getText(bankAddMoneyActivity.etNumber);
                // All four field values are read first, then the loading dialog is shown and the
                // keyboard hidden before the request is built.
                bankAddMoneyActivity.loading.show();
                Helper.hideKeyboard(bankAddMoneyActivity);
                try {
                    // Arguments go in the order name, converted amount, number, typed amount,
                    // which is not the order the fields were read in.
                    bankAddMoneyActivity.submitDeposit(name, converted, number, amount);
                    return;
                } catch (JSONException e) {
                    // A JSON build failure is rethrown unchecked, so it escapes the click handler
                    // rather than being shown in a dialog.
                    throw new RuntimeException(e);
                }
        }
    }
}
