package app.ui.listeners;

import C4.B_2;

import I2.r_2;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.lanribex.topup.activities.CompanyActivity;
import com.lanribex.topup.activities.ContactsActivity;
import com.lanribex.topup.activities.DashboardActivity;
import com.lanribex.topup.activities.IntroductionActivity;
import com.lanribex.topup.activities.NotificationActivity;
import com.lanribex.topup.activities.ProfileActivity;
import com.lanribex.topup.activities.RatesActivity;
import com.lanribex.topup.activities.TopUpActivity;
import com.lanribex.topup.activities.mbanking.MfsCountryActivity;
import com.lanribex.topup.activities.mbanking.ProceedMBankingActivity;
import com.lanribex.topup.activities.savings.SavingsActivity;
import com.lanribex.topup.activities.savings.SavingsInstallmentActivity;
import com.lanribex.topup.activities.savings.SavingsOverviewActivity;
import com.lanribex.topup.activities.savings.SavingsStatementActivity;
import com.lanribex.topup.activities.savings.SavingsTermsActivity;
import com.lanribex.topup.activities.savings.SavingsTypeActivity;
import com.lanribex.topup.activities.statement.HistoryActivity;
import com.lanribex.topup.activities.statement.StatementActivity;
import com.lanribex.topup.activities.utility.UtilityCountryActivity;
import com.lanribex.topup.activities.withdraw.WithdrawActivity;

import java.util.Set;

import R1.a_2;

/**
 * One object serves several callback interfaces. insetsSource picks the behaviour in each method,
 * and any value without its own case falls to default.
 */
public final class ActivityInsetsListener implements OnApplyWindowInsetsListener, Response.ErrorListener, I2.e_2, a_2 {
    private final int insetsSource;

    public ActivityInsetsListener(int insetsSource) {
        this.insetsSource = insetsSource;
    }

    @Override
    public Object b(B_2 componentContainer) {
        // Source 15 delegates to the installations registrar. Every other source builds a c3.b_2
        // from the requested set and the shared c3.c_2 instance.
        return switch (insetsSource) {
            case 15 -> FirebaseInstallationsRegistrar.a(componentContainer);
            default -> {
                Set set = componentContainer.e(r_2.a(c3.a_2.class));
                // Lazily creates the shared instance with double-checked locking
                c3.c_2 instance = c3.c_2.h;
                if (instance == null) {
                    synchronized (c3.c_2.class) {
                        // Re-read under the lock so that two threads that both saw null do not
                        // each create and publish their own instance.
                        instance = c3.c_2.h;
                        if (instance == null) {
                            instance = new c3.c_2(0);
                            c3.c_2.h = instance;
                        }
                    }
                }
                // Every non-15 source gets the same c3.c_2 instance, but a new c3.b_2 on each
                // call.
                yield new c3.b_2(set, instance);
            }
        };
    }

    @Override
    public Object g(R1.p_2 tokenResult) {
        // Only source 16 yields 403. All other sources yield -1 and ignore tokenResult.
        return switch (insetsSource) {
            case 16 -> Integer.valueOf(403);
            default -> Integer.valueOf(-1);
        };
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches log the same text and differ only in the unused flag read, so the source
        // does not change what is logged here.
        switch (insetsSource) {
            case 2 -> {
                int flag = ProceedMBankingActivity.DEFAULT_FLAG;
                Log.e("Error", "Currency API Error: " + error.toString());
            }
            default -> {
                int flag = TopUpActivity.DEFAULT_FLAG;
                Log.e("Error", "Currency API Error: " + error.toString());
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // Every source pads the view on all four sides with the system bars' insets. Source 24 is
        // the only exception.
        switch (insetsSource) {
            case 0 -> {
                int flag = MfsCountryActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 1 -> {
                int flag = ProceedMBankingActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 5 -> {
                int flag = SavingsActivity.initialValue;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 6 -> {
                int flag = SavingsInstallmentActivity.initialValue;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 7 -> {
                int flag = SavingsOverviewActivity.initialValue;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 8 -> {
                int flag = SavingsStatementActivity.initialValue;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 9 -> {
                int flag = SavingsTermsActivity.initialValue;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 10 -> {
                int flag = SavingsTypeActivity.initialValue;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 11 -> {
                int flag = HistoryActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 12 -> {
                int flag = StatementActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 13 -> {
                int flag = UtilityCountryActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 14 -> {
                int flag = WithdrawActivity.DEFAULT_INDEX;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 21 -> {
                int flag = CompanyActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 22 -> {
                int flag = ContactsActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 23 -> {
                Integer num = DashboardActivity.initialValue;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 24 -> {
                int flag = IntroductionActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                // Source 24 applies only the left and right insets. Top and bottom are set to 0,
                // so the view extends under those areas.
                view.setPadding(insets.left, 0, insets.right, 0);
            }
            case 25 -> {
                int flag = NotificationActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 26 -> {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 27 -> {
                int flag = RatesActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            default -> {
                int flag = TopUpActivity.DEFAULT_FLAG;
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
        }
        // The same insets object is returned unchanged for every source.
        return insetsCompat;
    }
}
