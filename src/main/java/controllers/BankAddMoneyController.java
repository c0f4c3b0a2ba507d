package controllers;

import android.util.Log;

import com.lanribex.topup.fragments.addMoney.BankAddMoneyFragment;
import com.lanribex.topup.utils.ErrorMessage;

import r0.k_2;
import r0.m_2;

/**
 * Bank add-money tab: the click target of its gateway rows (read by NavigationClickListener) and
 * the error listener of its gateway request.
 */
public final class BankAddMoneyController implements k_2 {
    public final BankAddMoneyFragment fragment;

    public BankAddMoneyController(BankAddMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void h(m_2 error) {
        String message = ErrorMessage.of(error);
        fragment.responseDialog.show();
        fragment.responseDialog.showMessage("Error", message);
        fragment.responseDialog.bindCloseListener();
        Log.e("@@@", message);
    }
}
