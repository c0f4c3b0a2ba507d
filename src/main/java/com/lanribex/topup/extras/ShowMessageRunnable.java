package com.lanribex.topup.extras;

import android.widget.Toast;

/**
 * Dismisses the loading dialog, then toasts the message. The listener passes mode 0 after success
 * and 1 after an error, and both branches do the same thing.
 */
public final class ShowMessageRunnable implements Runnable {

    public final DrivePurchase purchase;
    public final String message;
    public final int mode;

    public ShowMessageRunnable(DrivePurchase purchase, String message, int mode) {
        this.mode = mode;
        this.purchase = purchase;
        this.message = message;
    }

    @Override
    public final void run() {
        int i = mode;
        DrivePurchase drivePurchase = purchase;

        switch (i){

            case 0:



                drivePurchase.loadingDialog.dismiss();
                Toast.makeText(drivePurchase.getContext(), message, Toast.LENGTH_SHORT).show();


                break;

            default:

                drivePurchase.loadingDialog.dismiss();
                Toast.makeText(drivePurchase.getContext(), message, Toast.LENGTH_SHORT).show();




                break;
        }
    }
}
