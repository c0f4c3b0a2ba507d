package controllers;

import android.util.Log;

import com.lanribex.topup.fragments.addMoney.MfsAddMoneyFragment;
import com.lanribex.topup.utils.ErrorMessage;

import r0.k_2;
import r0.m_2;

/**
 * MFS add-money tab: the click target of its wallet rows (read by NavigationClickListener) and the
 * error listener of its wallet request.
 */
public final class MfsAddMoneyController implements k_2 {
    public final MfsAddMoneyFragment fragment;

    public MfsAddMoneyController(MfsAddMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void h(m_2 error) {
        String message = ErrorMessage.of(error);
        fragment.responseMsg.show();
        fragment.responseMsg.showMessage("Error", message);
        fragment.responseMsg.bindCloseListener();
        Log.e("@@@", message);
    }
}
