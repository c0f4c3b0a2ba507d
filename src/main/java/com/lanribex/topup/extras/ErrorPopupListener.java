/*
 * Subclasses only supply responseMsg(). onErrorResponse is final, so every screen fills and opens
 * its popup in the same order.
 */
package com.lanribex.topup.extras;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.utils.ErrorMessage;

/**
 * The error listener of a request whose failure shows in its screen's message popup ("Error" and
 * the failure's message, with a Close button) and in the log.
 */
public abstract class ErrorPopupListener implements Response.ErrorListener {

    /** The screen's message popup. */
    protected abstract ResponseMsg responseMsg();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // ErrorMessage.of gives its fixed fallback text when the reply carries no JSON message.
        String message = ErrorMessage.of(error);
        ResponseMsg dialog = responseMsg();
        dialog.show();
        dialog.showMessage("Error", message);
        dialog.bindCloseListener();
        Log.e("@@@", message);
    }
}
