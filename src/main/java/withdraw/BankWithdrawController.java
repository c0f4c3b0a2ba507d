/*
 * Makes the bank withdraw fragment's own message popup the place where a failed bank list request
 * is shown, by returning that fragment's responseMsg.
 */
package withdraw;

import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.fragments.wtihdraw.BankFragment;

import controllers.TabErrorController;

/**
 * Bank withdraw tab: the click target of its bank rows (read by NavigationClickListener) and the
 * error listener of its bank list request.
 */
public final class BankWithdrawController extends TabErrorController<BankFragment> {
    public BankWithdrawController(BankFragment fragment) {
        super(fragment);
    }

    @Override
    protected ResponseMsg responseMsg() {
        return fragment.responseMsg;
    }
}
