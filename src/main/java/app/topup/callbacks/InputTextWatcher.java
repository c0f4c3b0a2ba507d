/*
 * A single TextWatcher reused by several screens; watcherKind, fixed at construction, decides how
 * host is cast and what happens as the user types. Only onTextChanged acts on the first six kinds.
 * Kinds 0 and 2 call the host's validateForm(), kind 1 calls
 * CurrencyExchangeActivity.convertAmount(), kinds 3 and 4 call updateSubmitState(), and kind 5
 * filters a country list. The other two callbacks do nothing, apart from a cast in
 * afterTextChanged for kinds outside 0 to 5.
 */
package app.topup.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hbb20.CountryCodePicker;
import com.lanribex.topup.activities.beneficiary.AddBeneficiaryActivity;
import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;
import com.lanribex.topup.activities.utility.UtilityBillActivity;
import com.lanribex.topup.activities.withdraw.ProceedToBankWithdrawActivity;
import com.lanribex.topup.activities.withdraw.ProceedToMfsWithdrawActivity;

public final class InputTextWatcher implements TextWatcher {

    public final int watcherKind;

    public final Object host;

    /**
     * host must match the kind: AddBeneficiaryActivity for 0, CurrencyExchangeActivity for 1,
     * UtilityBillActivity for 2, ProceedToBankWithdrawActivity for 3, ProceedToMfsWithdrawActivity
     * for 4 and f3.CountryCodeAdapter for 5. A mismatch throws ClassCastException on the first
     * text change.
     */
    public InputTextWatcher(int watcherKind, Object host) {

        this.watcherKind = watcherKind;
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.watcherKind) {

            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            // For kinds outside 0 to 5, host must be a CountryCodePicker, or this cast throws
            // ClassCastException after each change.
            default:
                ((CountryCodePicker) this.host).getClass();
                break;
        }

    }


    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (this.watcherKind) {

            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // This runs on every change, including text set from code, so each host method is called
        // once per edit.
        switch (this.watcherKind) {

            case 0:

                ((AddBeneficiaryActivity) this.host).validateForm();
                return;

            case 1:
                CurrencyExchangeActivity.convertAmount((CurrencyExchangeActivity) this.host);
                return;

            case 2:

                ((UtilityBillActivity) this.host).validateForm();
                return;
            case 3:
                ((ProceedToBankWithdrawActivity) this.host).updateSubmitState();
                return;
            case 4:
                ((ProceedToMfsWithdrawActivity) this.host).updateSubmitState();
                break;
            // Kind 5 filters the list held by host, which must be an f3.CountryCodeAdapter. For example, typing
            // "+44" filters by "44".
            case 5:

                String query = sequence.toString();
                f3.CountryCodeAdapter adapter = (f3.CountryCodeAdapter) this.host;
                View emptyView = adapter.textView_noResult;
                // The no-result view is hidden before filtering so that it shows only when the new
                // result is empty.
                emptyView.setVisibility(View.GONE);
                // toLowerCase() uses the device's default locale, and the filter receives the
                // lowered text.
                String lowerQuery = query.toLowerCase();
                // a leading '+' is ignored when filtering
                if ((adapter.filteredCountries = adapter.getFilteredCountries(lowerQuery.length() > 0 && lowerQuery.charAt(0) == '+' ? lowerQuery.substring(1) : lowerQuery)).size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // This must follow the assignment above, so that the adapter redraws from the new
                // filteredCountries.
                adapter.notifyDataSetChanged();
                // Trimmed here but not for the filter, so input made only of spaces counts as
                // empty for the clear icon's visibility yet is still passed to the filter unchanged.
                if (sequence.toString().trim().equals("")) {
                    adapter.imgClearQuery.setVisibility(View.GONE);
                } else {
                    adapter.imgClearQuery.setVisibility(View.VISIBLE);
                }
                return;
            default:
                break;
        }

    }



}
