package app.callbacks;

import app.providers.ComponentProvider;
import app.providers.Lazy;

import components.ComponentContainer;

import executors.SharedExecutor;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.lanribex.topup.activities.addmoney.AddMoneyActivity;
import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;
import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;
import com.lanribex.topup.activities.card.CardActivity;
import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;
import com.lanribex.topup.activities.devicelock.DeviceLockActivity;
import com.lanribex.topup.activities.devicelock.PatternSetupActivity;
import com.lanribex.topup.activities.drive.DriveActivity;
import com.lanribex.topup.activities.fund_transfer.FundCountryActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;
import com.lanribex.topup.activities.group_chat.GroupActivity;
import com.lanribex.topup.activities.live_chat.LiveChatActivity;
import com.lanribex.topup.activities.loans.InstallmentsActivity;
import com.lanribex.topup.activities.loans.LoanActivity;
import com.lanribex.topup.activities.loans.LoanRecordsActivity;
import com.lanribex.topup.activities.mbanking.MBankingActivity;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared listener whose behaviour is chosen by its type: pads screen roots by the
 * window insets, logs currency API errors, and creates executor and transport components.
 */
public final class CaseListener implements OnApplyWindowInsetsListener, Response.ErrorListener, ComponentProvider {
    /**
     * Fixed at construction and read by every callback. Each interface gives the same number its
     * own meaning, so an instance only makes sense for the interface its type was chosen for.
     */
    public final int type;

    public CaseListener(int i) {
        this.type = i;
    }

    /**
     * Every type ends the same way. The view is padded on all four sides by
     * insets.getInsets(7), and the received insets object is returned unchanged, so the pass
     * goes on to child views. Unlisted types such as 1, 2 or 8 take the default branch and behave
     * the same.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.type) {
            case 0: {
                int i = AddMoneyActivity.INITIAL_TAB;
                Insets systemBarInsets = insets.getInsets(7);
                // setPadding replaces any padding the view already had, including padding from its
                // layout. A root using this listener keeps only the inset values.
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;

            }
            case 3: {
                int i = BeneficiaryActivity.initialValue;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;

            }
            case 4: {
                int i = CardActivity.DEFAULT_INDEX;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 5: {
                int i = CurrencyExchangeActivity.DEFAULT_INDEX;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 6: {
                int i = DeviceLockActivity.DEFAULT_INDEX;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 7: {
                int i = PatternSetupActivity.DEFAULT_INDEX;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 12: {
                int i = DriveActivity.DEFAULT_VALUE;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;

            }
            case 13: {
                int i = FundCountryActivity.DEFAULT_VALUE;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;

            }
            case 15: {
                int i = FundTransferBankActivity.initialValue;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 17: {
                int i = GroupActivity.initialValue;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 22: {
                int i = LiveChatActivity.initialValue;
                Insets navBarInsets = insets.getInsets(7);
                view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
                return insets;
            }
            case 26: {
                int i = InstallmentsActivity.initialValue;
                Insets navBarInsets = insets.getInsets(7);
                view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
                return insets;
            }
            case 27: {
                int i = LoanActivity.initialValue;
                Insets navBarInsets = insets.getInsets(7);
                view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
                return insets;

            }
            case 28: {
                int i = LoanRecordsActivity.initialValue;
                Insets navBarInsets = insets.getInsets(7);
                view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
                return insets;

            }
            default: {
                int i = MBankingActivity.DEFAULT_FLAG;
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {

        // Types 18 to 20 read different lazies: 18 uses a, 19 uses c, 20 uses b. Swapping the
        // letters would hand out a different executor under the same component.
        switch (this.type) {
            case 18: {
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            }
            case 19: {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 20: {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }
            case 21: {
                Lazy executor = ExecutorsRegistrar.a;
                // Type 21 always returns the shared instance. The lazy read just above has no
                // effect on the result.
                return SharedExecutor.INSTANCE;
            }
            case 23: {
                return TransportRegistrar.c(container);
            }
            case 24: {
                return TransportRegistrar.b(container);
            }
            default:
                // Covers type 22 and every other unlisted number, so an unexpected type returns
                // TransportRegistrar.a instead of failing.
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every branch writes the same message under tag Error. Types 1 and 2 are listed, and any
        // other type reaches the default with the same output.
        switch (this.type) {
            case 1: {
                int i = BankAddMoneyActivity.NO_VALUE;
                Log.e("Error", "Currency API Error: " + error.toString());
                return;
            }
            case 2: {
                int i = MfsAddMoneyActivity.initialValue;
                Log.e("Error", "Currency API Error: " + error.toString());
                return;
            }
            default: {
                int i = FundTransferActivity.initialValue;
                Log.e("Error", "Currency API Error: " + error.toString());
                return;
            }
        }
    }
}
