/*
 * Handles taps on BeneficiaryActivity controls, with clickKind fixed at construction: kind 0 opens
 * AddBeneficiaryActivity and any other kind closes the beneficiary screen.
 */
package app.topup.callbacks;

import android.content.Intent;
import android.view.View;

import com.lanribex.topup.activities.beneficiary.AddBeneficiaryActivity;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;

public final class BeneficiaryClickListener implements View.OnClickListener {

    public final int clickKind;

    public final BeneficiaryActivity activity;

    public BeneficiaryClickListener(BeneficiaryActivity activity, int clickKind) {
        this.clickKind = clickKind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        BeneficiaryActivity host = this.activity;

        switch (this.clickKind) {

            case 0:
                host.getClass();
                Intent intent = new Intent(host, AddBeneficiaryActivity.class);
                // Only this branch starts a screen; BeneficiaryActivity itself is not finished
                // here.
                host.startActivity(intent);
                return;
            default:
                // Every clickKind other than 0, for example 1, ends the screen through finish().
                host.finish();
                return;

        }
    }



}
