/*
 * Makes the MFS withdraw fragment's own message popup the place where a failed wallet list request
 * is shown, by returning that fragment's responseMsg.
 */
package withdraw;

import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.fragments.wtihdraw.MFSFragment;

import controllers.TabErrorController;

/**
 * MFS withdraw tab: the click target of its wallet rows (read by NavigationClickListener) and the
 * error listener of its wallet list request.
 */
public final class MfsWithdrawController extends TabErrorController<MFSFragment> {
    public MfsWithdrawController(MFSFragment fragment) {
        super(fragment);
    }

    @Override
    protected ResponseMsg responseMsg() {
        return fragment.responseMsg;
    }
}
