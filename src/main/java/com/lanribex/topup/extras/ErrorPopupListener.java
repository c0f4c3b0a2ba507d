package com.lanribex.topup.extras;

import android.util.Log;

import com.lanribex.topup.utils.ErrorMessage;

import r0.k_2;
import r0.m_2;

/**
 * The error listener of a request whose failure shows in its screen's message popup ("Error" and
 * the failure's message, with a Close button) and in the log.
 */
public abstract class ErrorPopupListener implements k_2 {

    /** The screen's message popup. */
    protected abstract ResponseMsg responseMsg();

    @Override
    public final void h(m_2 error) {
        String message = ErrorMessage.of(error);
        ResponseMsg dialog = responseMsg();
        dialog.show();
        dialog.showMessage("Error", message);
        dialog.bindCloseListener();
        Log.e("@@@", message);
    }
}
