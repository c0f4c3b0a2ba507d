/*
 * Routes clicks from many screens through one listener. Its int type picks the action, and its
 * target is cast to the class that action expects. Most types close the target activity or open
 * the next screen. Type 11 builds and sends the savings save request, and type 12 validates the
 * savings terms form before moving on. Types 24 to 26 drive text-field end icons, and the default
 * reveals MainActivity's header text and posts a delayed task. Type and target must be paired
 * correctly at construction: a target of the wrong class fails with ClassCastException on the
 * first click, not when the handler is built.
 */
package app.callbacks;

import app.topup.callbacks.ActivityHeadersRequest;

import endicons.ClearTextIcon;
import endicons.DropdownIcon;
import endicons.PasswordToggleIcon;

import functions.ViewClickCallback;

import main.HeaderRevealer;

import tasks.DelayedTask;
import util.TextFieldUtil;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.MainActivity;
import com.lanribex.topup.activities.addmoney.AddMoneyActivity;
import com.lanribex.topup.activities.beneficiary.AddBeneficiaryActivity;
import com.lanribex.topup.activities.card.CardActivity;
import com.lanribex.topup.activities.drive.DriveActivity;
import com.lanribex.topup.activities.fund_transfer.FundCountryActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;
import com.lanribex.topup.activities.loans.InstallmentsActivity;
import com.lanribex.topup.activities.loans.LoanRecordsActivity;
import com.lanribex.topup.activities.mbanking.MBankingActivity;
import com.lanribex.topup.activities.mbanking.MfsCountryActivity;
import com.lanribex.topup.activities.savings.SavingsInstallmentActivity;
import com.lanribex.topup.activities.savings.SavingsOverviewActivity;
import com.lanribex.topup.activities.savings.SavingsTermsActivity;
import com.lanribex.topup.activities.savings.SavingsTypeActivity;
import com.lanribex.topup.activities.utility.UtilityCountryActivity;
import com.lanribex.topup.activities.withdraw.ProceedToBankWithdrawActivity;
import com.lanribex.topup.activities.withdraw.ProceedToMfsWithdrawActivity;
import com.lanribex.topup.activities.withdraw.WithdrawActivity;
import com.lanribex.topup.adapters.LoanRecordsAdapter;
import com.lanribex.topup.auth.ForgotActivity;
import com.lanribex.topup.auth.LoginActivity;
import com.lanribex.topup.auth.NewPasswordSetupActivity;
import com.lanribex.topup.auth.VerifyOtpActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Shared click listener; the type selects which screen action runs on the target. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Decides the branch. Any value not listed, including negatives, runs the header branch in
     * default.
     */
    public final int type;
    /**
     * Held as Object and cast on each click. It stays referenced for as long as the view holding
     * this listener does.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            // Types 0 to 10 and 13 to 16 finish their target activity, which returns the user to
            // the screen below it in the task.
            case 0: {
                ((AddMoneyActivity) obj).finish();
                return;
            }
            case 1: {
                ((AddBeneficiaryActivity) obj).finish();
                return;
            }
            case 2: {
                ((CardActivity) obj).finish();
                return;
            }
            case 3: {
                ((DriveActivity) obj).finish();
                return;
            }
            case 4: {
                ((FundCountryActivity) obj).finish();
                return;
            }
            case 5: {
                ((FundTransferBankActivity) obj).finish();
                return;
            }
            case 6: {
                ((InstallmentsActivity) obj).finish();
                return;
            }
            case 7: {
                ((LoanRecordsActivity) obj).finish();
                return;
            }
            case 8: {
                ((MBankingActivity) obj).finish();
                return;
            }
            case 9: {
                ((MfsCountryActivity) obj).finish(); // Finish the current activity
                return;
            }
            case 10: {
                ((SavingsInstallmentActivity) obj).finish();
                return;

            }
            case 11: {
                // The log computes the maturity date and the installment count from the same
                // inputs that the lines below use to compute them again.
                Log.i("@@@", "Deposit Amount: " + ((SavingsOverviewActivity) obj).depositAmount +
                        "\n Profit Amount: " + ((SavingsOverviewActivity) obj).interestAmount +
                        "\n Possible Payout: " + ((SavingsOverviewActivity) obj).maturityAmount +
                        "\n Matured Date: " + SavingsOverviewActivity.computeMaturityDate(((SavingsOverviewActivity) obj).duration) +
                        "\n Profit Percentage: " + ((SavingsOverviewActivity) obj).profit +
                        "\n Installments: " + SavingsOverviewActivity.countInstallments(((SavingsOverviewActivity) obj).duration, ((SavingsOverviewActivity) obj).dpsType) +
                        "\n Deposit: " + ((SavingsOverviewActivity) obj).depositInput +
                        "Auto Payment " + SavingsOverviewActivity.describePaymentDay(((SavingsOverviewActivity) obj).dpsType)
                );

                // The amounts are read from the activity's fields as they stand at click time.
                // Nothing here recalculates them.
                double depositAmount = ((SavingsOverviewActivity) obj).depositAmount;
                double profitAmount = ((SavingsOverviewActivity) obj).interestAmount;
                double payoutAmount = ((SavingsOverviewActivity) obj).maturityAmount;
                String maturityDate = SavingsOverviewActivity.computeMaturityDate(((SavingsOverviewActivity) obj).duration);
                int installments = SavingsOverviewActivity.countInstallments(((SavingsOverviewActivity) obj).duration, ((SavingsOverviewActivity) obj).dpsType);
                String depositString = ((SavingsOverviewActivity) obj).depositInput;
                String savingsReason = ((SavingsOverviewActivity) obj).reason;
                // from_bank_id falls back to 0 when the launching intent lacks it, and that 0 is
                // then sent as fromBankId.
                int fromBankId = ((SavingsOverviewActivity) obj).getIntent().getIntExtra("from_bank_id", 0);
                // Prepare JSON data
                JSONObject saveJsonData = new JSONObject();
                // JSONObject.put throws for a double that is NaN or infinite, so such an amount
                // ends the click in a RuntimeException and no request is sent.
                try {
                    saveJsonData.put("deposit_amount", depositAmount);
                    saveJsonData.put("savings_reason", savingsReason);
                    saveJsonData.put("profited_amount", profitAmount);
                    saveJsonData.put("total_payout", payoutAmount);
                    saveJsonData.put("mature_date", maturityDate);
                    saveJsonData.put("installments", installments);
                    saveJsonData.put("per_installment", depositString);
                    saveJsonData.put("savings_type", ((SavingsOverviewActivity) obj).dpsType);
                    saveJsonData.put("fromBankId", fromBankId);
                    saveJsonData.put("savings_term", ((SavingsOverviewActivity) obj).duration);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                String userData = ((SavingsOverviewActivity) obj).req;

                // Two separate SaveSavingsListener instances are bound to the same activity, one
                // passed as the success listener and one as the error listener.
                com.lanribex.topup.activities.savings.SaveSavingsListener responseListener = new com.lanribex.topup.activities.savings.SaveSavingsListener((SavingsOverviewActivity) obj);
                com.lanribex.topup.activities.savings.SaveSavingsListener errorListener = new com.lanribex.topup.activities.savings.SaveSavingsListener((SavingsOverviewActivity) obj);

                // Create and send request
                Request request = new ActivityHeadersRequest((SavingsOverviewActivity) obj, userData, saveJsonData, responseListener, errorListener, 14);
                // With caching off, the reply is never served from Volley's cache.
                request.setShouldCache(false);
                // Each click builds a new RequestQueue, and each queue starts its own dispatcher
                // threads.
                RequestQueue queue = Volley.newRequestQueue(((SavingsOverviewActivity) obj).getApplicationContext());

                // The first attempt times out after 10 000 ms. With the default multiplier of 1,
                // the single default retry waits 10 000 + 10 000 × 1 = 20 000 ms.
                DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                request.setRetryPolicy(retryPolicy);

                // The method returns at once. The reply arrives later at the listener instances
                // above.
                queue.add(request);

                return;
            }
            case 12: {
                SavingsTermsActivity savingsTermsActivity = (SavingsTermsActivity) obj;

                // The text of amountInput serves as the savings reason, both in the empty check
                // and in the reason extra.
                String inputReason = TextFieldUtil.getText(savingsTermsActivity.amountInput);
                // Commas are stripped so that "1,500" parses as 1500. A value that is still not a
                // number throws NumberFormatException in the comparison below.
                String depositAmount = savingsTermsActivity.pendingValue.replace(",", "");
                String savingsTerm = savingsTermsActivity.selectedDuration.replace(",", "");

                // Checks run in order and stop at the first failure, so only one message appears
                // per click. Each placeholder test is an exact, case-sensitive string match.
                if (inputReason.isEmpty()) {
                    savingsTermsActivity.amountInput.setError("Please enter saving reason");
                    savingsTermsActivity.amountInput.requestFocus();
                } else if (savingsTermsActivity.amount.equals("Select Duration")) {
                    Toast.makeText(savingsTermsActivity, "Please select savings duration", Toast.LENGTH_SHORT).show();
                } else if (savingsTermsActivity.selectedDpsType.equals("Select DPS Type")) {
                    Toast.makeText(savingsTermsActivity, "Please select DPS Type", Toast.LENGTH_SHORT).show();
                } else if (savingsTermsActivity.selectedDuration.equals("Select Deposit Amount")) {
                    Toast.makeText(savingsTermsActivity, "Please select deposit amount", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(depositAmount) < Double.parseDouble(savingsTerm)) {
                    Toast.makeText(savingsTermsActivity, "Insufficient balance to make deposit", Toast.LENGTH_SHORT).show();
                } else {
                    // The duration extra carries the amount field and the deposit extra carries
                    // selectedDuration, both as raw strings with their commas kept.
                    Intent intent = new Intent(savingsTermsActivity, SavingsTypeActivity.class);
                    intent.putExtra("reason", inputReason);
                    intent.putExtra("duration", savingsTermsActivity.amount);
                    intent.putExtra("dps_type", savingsTermsActivity.selectedDpsType);
                    intent.putExtra("deposit", savingsTermsActivity.selectedDuration);
                    // Pass the selections on to SavingsTypeActivity
                    savingsTermsActivity.startActivity(intent);
                }
                return;

            }
            case 13: {
                ((SavingsTypeActivity) obj).finish();
                return;
            }
            case 14: {
                ((UtilityCountryActivity) obj).finish();
                return;
            }
            case 15: {
                ((ProceedToBankWithdrawActivity) obj).finish();
                return;
            }
            case 16: {
                ((ProceedToMfsWithdrawActivity) obj).finish();
                return;
            }
            case 17: {
                ((WithdrawActivity) obj).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 18: {
                ((com.google.android.material.datepicker.k_2) obj).L();
                throw null;
            }
            case 19: {

                LoanRecordsAdapter adapter = (LoanRecordsAdapter) obj;

                // Navigate to the Installments Activity
                Intent intent = new Intent(adapter.context, InstallmentsActivity.class);
                adapter.context.startActivity(intent);
                return;
            }
            case 20: {
                // Types 20 to 22 lead from the forgot screen to OTP verification and then to a new
                // password. None of them add extras or finish the current screen.
                ForgotActivity activity = (ForgotActivity) obj;
                Intent intent = new Intent(activity, VerifyOtpActivity.class);
                activity.startActivity(intent);
                return;

            }
            case 21: {

                LoginActivity activity = (LoginActivity) obj;
                Intent intent = new Intent(activity, ForgotActivity.class);
                activity.startActivity(intent);
                return;

            }
            case 22: {
                VerifyOtpActivity verifyOtpActivity = (VerifyOtpActivity) obj;
                Intent intent = new Intent(verifyOtpActivity, NewPasswordSetupActivity.class);
                verifyOtpActivity.startActivity(intent);
                return;

            }
            case 23: {
                ((ViewClickCallback) obj).invoke(view);
                return;
            }
            case 24: {
                ClearTextIcon icon = (ClearTextIcon) obj;
                // Nothing happens without an attached EditText. A null Editable skips the clear,
                // but the icon state is still refreshed.
                if (icon.editText != null) {
                    Editable text = icon.editText.getText();
                    if (text != null) text.clear();
                    icon.refreshIconState();
                }
                return;
            }
            case 25: {
                ((DropdownIcon) obj).handleClick();
                return;
            }
            case 26: {
                PasswordToggleIcon icon = (PasswordToggleIcon) obj;
                if (icon.textField != null) {
                    // The cursor position is read before the switch and put back afterwards so it
                    // stays in place. A value of -1, meaning no selection, is not restored.
                    int cursor = icon.textField.getSelectionEnd();
                    // A field masked by PasswordTransformationMethod is shown as plain text. Any
                    // other state, including no transformation at all, becomes masked.
                    if (icon.textField != null && icon.textField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        icon.textField.setTransformationMethod(null);

                    } else {
                        icon.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursor >= 0) {
                        icon.textField.setSelection(cursor);
                    }
                    icon.refreshIconState();
                }
                return;
            }
            default: {
                HeaderRevealer revealer = (HeaderRevealer) obj;
                MainActivity activity = revealer.activity;
                // Clearing revealAllowed here means that repeated clicks do nothing while it stays
                // false.
                if (activity.revealAllowed) {
                    // The header shows MainActivity.headerPrefix and headerSuffix joined by a
                    // single space.
                    activity.headerText.setText(MainActivity.headerPrefix + " " + MainActivity.headerSuffix);
                    activity.revealAllowed = false;
                    // A DelayedTask of type 25 holding the revealer is posted to the current
                    // thread's looper to run 5000 ms later.
                    new Handler().postDelayed(new DelayedTask(25, revealer), 5000);
                }
            }
        }
    }
}
