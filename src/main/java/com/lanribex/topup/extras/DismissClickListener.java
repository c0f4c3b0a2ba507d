package com.lanribex.topup.extras;

import android.app.Dialog;
import android.view.View;

/**
 * Mode 0 requires dialog to be a NoticeDialog and any other mode a ResponseMsg. Any other type
 * throws ClassCastException on click.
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
        Dialog d = dialog;
        switch (mode) {
            case 0:

                int i = NoticeDialog.defaultValue;
                ((NoticeDialog) d).dismiss();
                break;

            default:

                int i2 = ResponseMsg.defaultValue;
                ((ResponseMsg) d).dismiss();
                break;
        }
    }
}
