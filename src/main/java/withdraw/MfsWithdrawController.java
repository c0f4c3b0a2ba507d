package withdraw;

import android.util.Log;

import com.lanribex.topup.fragments.wtihdraw.MFSFragment;
import com.lanribex.topup.utils.ErrorMessage;

import r0.k_2;
import r0.m_2;

/**
 * MFS withdraw tab: the click target of its wallet rows (read by NavigationClickListener) and the
 * error listener of its wallet list request.
 */
public final class MfsWithdrawController implements k_2 {
    public final MFSFragment fragment;

    public MfsWithdrawController(MFSFragment fragment) {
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
