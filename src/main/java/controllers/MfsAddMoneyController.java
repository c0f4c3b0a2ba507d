/*
 * Makes the MFS add-money fragment's own message popup the place where a failed wallet request is
 * shown, by returning that fragment's responseMsg to the shared error handling.
 */
package controllers;

import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.fragments.addMoney.MfsAddMoneyFragment;

/**
 * MFS add-money tab: the click target of its wallet rows (read by NavigationClickListener) and the
 * error listener of its wallet request.
 */
public final class MfsAddMoneyController extends TabErrorController<MfsAddMoneyFragment> {
    public MfsAddMoneyController(MfsAddMoneyFragment fragment) {
        super(fragment);
    }

    @Override
    protected ResponseMsg responseMsg() {
        return fragment.responseMsg;
    }
}
