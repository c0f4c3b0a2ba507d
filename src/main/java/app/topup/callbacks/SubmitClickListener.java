/*
 * Each branch casts host to its screen, raises the loading dialog and passes that screen's field
 * texts to its static submit method. When building the request throws a JSONException, the branch
 * takes the dialog down and toasts the exception's message. Kind alone picks the branch, so the
 * caller must pair each kind with the matching activity.
 */
package app.topup.callbacks;

import android.view.View;
import android.widget.Toast;

import util.TextFieldUtil;

import com.lanribex.topup.activities.beneficiary.AddBeneficiaryActivity;
import com.lanribex.topup.activities.withdraw.ProceedToBankWithdrawActivity;
import com.lanribex.topup.activities.withdraw.ProceedToMfsWithdrawActivity;

import org.json.JSONException;

/**
 * Submit buttons of three forms. Kind 0 sends a new beneficiary (host AddBeneficiaryActivity),
 * kind 2 a bank withdrawal (host ProceedToBankWithdrawActivity) and any other kind an MFS
 * withdrawal (host ProceedToMfsWithdrawActivity). Each form is sent as typed, with the loading
 * dialog up until the reply.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class fits three activities; a kind paired with the wrong host fails
     * with a ClassCastException on the first click.
     */
    public final Object host;

    public SubmitClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Kind 1, like any value other than 0 and 2, takes the MFS branch.
        switch (kind) {
            case 0: {
                AddBeneficiaryActivity activity = (AddBeneficiaryActivity) host;
                // The dialog goes up before the call so it covers the whole send; the catch below
                // dismisses it only when building the request fails.
                activity.loadingDialog.show();
                try {
                    // The ten field texts go in the order submitBeneficiary declares them; since
                    // all are Strings, the compiler would not catch two swapped fields.
                    AddBeneficiaryActivity.submitBeneficiary(activity,
                            TextFieldUtil.getText(activity.accountNumberInput),
                            TextFieldUtil.getText(activity.beneficiaryNameInput),
                            TextFieldUtil.getText(activity.bankNameInput),
                            TextFieldUtil.getText(activity.countryInput),
                            TextFieldUtil.getText(activity.districtInput),
                            TextFieldUtil.getText(activity.branchInput),
                            TextFieldUtil.getText(activity.routingNumberInput),
                            TextFieldUtil.getText(activity.phoneInput),
                            TextFieldUtil.getText(activity.emailInput),
                            TextFieldUtil.getText(activity.addressInput));
                } catch (JSONException e) {
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Return ends the click here, so control never reaches the withdrawal branches.
                return;
            }
            case 2: {
                ProceedToBankWithdrawActivity activity = (ProceedToBankWithdrawActivity) host;
                activity.loadingDialog.show();
                try {
                    // The "type" the server gets is the withdrawal kind the list screen passed
                    // in ("BANK").
                    ProceedToBankWithdrawActivity.submitWithdraw(activity,
                            TextFieldUtil.getText(activity.accountNameField),
                            TextFieldUtil.getText(activity.accountNumberField),
                            TextFieldUtil.getText(activity.branchField),
                            TextFieldUtil.getText(activity.routingField),
                            TextFieldUtil.getText(activity.swiftField),
                            TextFieldUtil.getText(activity.ibnField),
                            TextFieldUtil.getText(activity.amountField),
                            activity.withdrawType);
                } catch (JSONException e) {
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // The MFS form passes only account number, amount and type, unlike the seven bank
                // fields above.
                ProceedToMfsWithdrawActivity activity = (ProceedToMfsWithdrawActivity) host;
                activity.loadingDialog.show();
                try {
                    // "type" is "MFS", as the list screen passed it in.
                    ProceedToMfsWithdrawActivity.submitWithdraw(activity,
                            TextFieldUtil.getText(activity.accountNumberField),
                            TextFieldUtil.getText(activity.amountField),
                            activity.withdrawType);
                } catch (JSONException e) {
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
