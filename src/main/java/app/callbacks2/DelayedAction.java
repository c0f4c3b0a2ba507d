/*
 * Runnable that, when posted to a Handler, does one deferred UI step picked by mode: mode 5 closes
 * the profile screen's progress dialog, mode 0 selects the main screen's marquee text, and any
 * other mode dismisses the main screen's loading dialog.
 */
package app.callbacks2;

public final class DelayedAction implements Runnable {

    public final int mode;
    public final com.lanribex.topup.MainActivity activity;

    public DelayedAction(com.lanribex.topup.MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    // ==== PROFILE SCREEN (KIND 5) ==== //
    public com.lanribex.topup.activities.ProfileActivity profileActivity;

    /**
     * Pairs with mode 5, the only branch that reads profileActivity.
     */
    public DelayedAction(int mode, com.lanribex.topup.activities.ProfileActivity profileActivity) {
        this.mode = mode;
        this.activity = null;
        this.profileActivity = profileActivity;
    }

    @Override
    public final void run() {
        com.lanribex.topup.MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 5:
                // The password change answer came back: the progress dialog closes.
                profileActivity.progressDialog.dismiss();
                return;
            case 0:
                // Android scrolls a marquee-ellipsized TextView only while it is selected.
                mainActivity.marqueeText.setSelected(true);
                return;
            default:
                mainActivity.loadingDialog.dismiss();
                return;
        }
    }
}
