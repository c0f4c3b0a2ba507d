package withdraw;

import android.util.Log;

import com.lanribex.topup.fragments.wtihdraw.BankFragment;
import com.lanribex.topup.utils.ErrorMessage;

import r0.k_2;
import r0.m_2;

/**
 * Bank withdraw tab: the click target of its bank rows (read by NavigationClickListener) and the
 * error listener of its bank list request.
 */
public final class BankWithdrawController implements k_2 {
    public final BankFragment fragment;

    public BankWithdrawController(BankFragment fragment) {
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
