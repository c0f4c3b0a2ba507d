/*
 * Carries the BeneficiaryActivity that DeleteClickListener uses to build its dialog and that
 * DeleteConfirmListener uses to send the delete.
 */
package app.topup.callbacks;

import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;
import com.lanribex.topup.adapters.BeneficiaryAdapter;

public final class BeneficiaryAdapterListener implements BeneficiaryAdapter.OnClickListeners {

    public final BeneficiaryActivity activity;

    public BeneficiaryAdapterListener(BeneficiaryActivity activity) {

        this.activity = activity;
    }

}
