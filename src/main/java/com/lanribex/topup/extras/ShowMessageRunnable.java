/*
 * Delayed step that closes the purchase's loading dialog and then shows the stored message as a
 * short toast. DrivePurchaseListener posts it 1500 ms after a success reply with mode 0, and after
 * a failure reply with mode 1.
 */
package com.lanribex.topup.extras;

import android.widget.Toast;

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
        // Both branches take the same two steps, so mode does not change what runs.
        switch (mode){

            case 0:



                purchase.loadingDialog.dismiss();
                Toast.makeText(purchase.getContext(), message, Toast.LENGTH_SHORT).show();


                break;

            default:

                purchase.loadingDialog.dismiss();
                Toast.makeText(purchase.getContext(), message, Toast.LENGTH_SHORT).show();




                break;
        }
    }
}
