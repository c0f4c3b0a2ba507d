/*
 * Click handler that dismisses the dialog it was built with. The mode value picks a switch branch,
 * but every branch dismisses that same dialog, so any click closes it.
 */
package com.lanribex.topup.extras;

import android.app.Dialog;
import android.view.View;

/**
 * Mode 0 closes a NoticeDialog and any other mode a ResponseMsg.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:

                dialog.dismiss();
                break;

            default:

                dialog.dismiss();
                break;
        }
    }
}
