/*
 * Binds TabErrorController to the bank add-money tab; its only code points the inherited error
 * handling at the fragment's responseDialog.
 */
package controllers;

import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.fragments.addMoney.BankAddMoneyFragment;

/**
 * Bank add-money tab: the click target of its gateway rows (read by NavigationClickListener) and
 * the error listener of its gateway request.
 */
public final class BankAddMoneyController extends TabErrorController<BankAddMoneyFragment> {
    public BankAddMoneyController(BankAddMoneyFragment fragment) {
        super(fragment);
    }

    @Override
    protected ResponseMsg responseMsg() {
        // The dialog is read from the fragment on each call rather than captured when the
        // controller is built.
        return fragment.responseDialog;
    }
}
