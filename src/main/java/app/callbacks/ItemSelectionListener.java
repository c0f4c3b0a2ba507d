/*
 * Reacts to spinner selections on several screens; the type picks the screen and the target is
 * that screen or a spinner holder. The selected index is used to look up an item in the screen's
 * own list, so each spinner's adapter has to list items in the same order as that list. Depending
 * on the screen, it sets the source currency and amount hint, copies beneficiary details behind a
 * country check, swaps the deposit-type list for a savings term, stores a utility name, or shows a
 * popup's list selection again.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;
import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferActivity;
import com.lanribex.topup.activities.savings.SavingsTermsActivity;
import com.lanribex.topup.activities.utility.UtilityBillActivity;
import com.lanribex.topup.models.Beneficiary;
import com.lanribex.topup.models.CurrencyItem;
import com.lanribex.topup.models.Utility;

import java.util.ArrayList;

import widget.PopupList;
import widget.SpinnerHolder;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * 0 is bank deposit, 1 mobile deposit, 2 fund transfer, 3 savings terms and 4 utility bill;
     * any other value treats the target as a spinner holder.
     */
    public final int type;
    public final Object target;

    public ItemSelectionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View selectedView, int index, long id) {
        Object target = this.target;
        boolean matches = false;
        switch (this.type) {
            case 0:
                BankAddMoneyActivity bankAddMoneyActivity = (BankAddMoneyActivity) target;
                // The chosen code drives both the hint and a new converted amount; for example, an
                // item with code USD makes the hint "How many USD will you add?".
                bankAddMoneyActivity.fromCurrency = ((CurrencyItem) bankAddMoneyActivity.currencies.get(index)).code;
                bankAddMoneyActivity.etAmount.setHint("How many " + bankAddMoneyActivity.fromCurrency + " will you add?");
                BankAddMoneyActivity.updateConvertedAmount(bankAddMoneyActivity);
                return;
            case 1:
                MfsAddMoneyActivity mfsAddMoneyActivity = (MfsAddMoneyActivity) target;
                mfsAddMoneyActivity.fromCurrency = ((CurrencyItem) mfsAddMoneyActivity.currencies.get(index)).code;
                mfsAddMoneyActivity.amountInput.setHint("How many " + mfsAddMoneyActivity.fromCurrency + " will you add?");
                MfsAddMoneyActivity.updateConvertedAmount(mfsAddMoneyActivity);
                return;
            case 2:
                FundTransferActivity fundTransferActivity = (FundTransferActivity) target;
                Beneficiary beneficiary = (Beneficiary) fundTransferActivity.beneficiaries.get(index);
                // Every beneficiary field is stored even when the check below fails; only the
                // views and the warning depend on it.
                fundTransferActivity.accountNumber = String.valueOf(beneficiary.accountNumber);
                fundTransferActivity.bankName = beneficiary.bankName;
                fundTransferActivity.branchName = beneficiary.branchName;
                fundTransferActivity.beneficiaryId = beneficiary.id;
                fundTransferActivity.routingNumber = beneficiary.routingNumber;
                fundTransferActivity.swiftCode = beneficiary.swiftCode;
                fundTransferActivity.ibnNumber = beneficiary.ibnNumber;
                // A match needs both bank name and country to be equal, ignoring case.
                if (fundTransferActivity.selectedBankName.equalsIgnoreCase(beneficiary.bankName) && fundTransferActivity.selectedCountry.equalsIgnoreCase(beneficiary.country)) {
                    matches = true;
                }
                if (matches) {
                    // On a match the stored details are shown and any earlier warning is hidden.
                    fundTransferActivity.bankNameView.setText(fundTransferActivity.bankName);
                    fundTransferActivity.branchView.setText(fundTransferActivity.branchName);
                    fundTransferActivity.accountNumberView.setText(fundTransferActivity.accountNumber);
                    fundTransferActivity.routingView.setText(fundTransferActivity.routingNumber);
                    fundTransferActivity.swiftView.setText(fundTransferActivity.swiftCode);
                    fundTransferActivity.ibnView.setText(fundTransferActivity.ibnNumber);
                    fundTransferActivity.warningView.setVisibility(View.GONE);
                    return;
                }
                fundTransferActivity.warningView.setVisibility(View.VISIBLE);
                fundTransferActivity.warningView.setText("The beneficiary and the selected bank are in different countries");
                return;
            case 3:
                // The item's display text becomes the savings amount, so the term comparisons
                // below work on that text.
                String selected = parent.getItemAtPosition(index).toString();
                SavingsTermsActivity savingsTermsActivity = (SavingsTermsActivity) target;
                savingsTermsActivity.amount = selected;
                // Index 0 still stores its text but shows no toast.
                if (index != 0) {
                    Toast.makeText(savingsTermsActivity, selected, Toast.LENGTH_SHORT).show();
                }
                String term = savingsTermsActivity.amount;
                // 6 and 12 month terms use their own list, all other terms the default one.
                ArrayList list = !term.equals("6 Months") && !term.equals("12 Months")
                        ? !term.equals("24 Months") && !term.equals("36 Months") && !term.equals("48 Months") ? savingsTermsActivity.dpsTypes : savingsTermsActivity.dpsTypes
                        : savingsTermsActivity.weeklyDpsTypes;
                // A new adapter replaces the deposit-type spinner's items on each term selection.
                ArrayAdapter arrayAdapter = new ArrayAdapter(savingsTermsActivity, android.R.layout.simple_spinner_dropdown_item, list);
                savingsTermsActivity.dpsTypeSpinner.setAdapter(arrayAdapter);
                return;
            case 4:
                UtilityBillActivity utilityBillActivity = (UtilityBillActivity) target;
                // Only the utility's name is kept, not the whole item.
                utilityBillActivity.selectedUtility = ((Utility) utilityBillActivity.utilities.get(index)).name;
                return;
            default:
                // The popup is touched only for a real selection and only if it exists.
                if (index != AdapterView.INVALID_POSITION) {
                    PopupList popupList = ((SpinnerHolder) target).dropDownList;
                    if (popupList != null) {
                        popupList.setListSelectionHidden(false);
                    }
                }
                return;
        }
    }

    /**
     * Clearing a selection changes nothing on any screen.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
