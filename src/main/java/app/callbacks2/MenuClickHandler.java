/*
 * Click listener for the main screen's menu and shortcut views, where the int mode fixed at
 * construction picks the action, so one class serves every entry. Mode 1 opens or closes the
 * start-side navigation drawer. Modes 0 and 2 to 16 each open one feature screen with an explicit
 * Intent. Any other value, including negatives or numbers above 16, opens the live chat screen.
 * Nothing is stored or changed besides the screen shown or the drawer state.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.activities.ProfileActivity;
import com.lanribex.topup.activities.TopUpActivity;
import com.lanribex.topup.activities.addmoney.AddMoneyActivity;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;
import com.lanribex.topup.activities.card.CardActivity;
import com.lanribex.topup.activities.currency.CurrencyExchangeActivity;
import com.lanribex.topup.activities.devicelock.DeviceLockActivity;
import com.lanribex.topup.activities.drive.DriveActivity;
import com.lanribex.topup.activities.fund_transfer.FundCountryActivity;
import com.lanribex.topup.activities.group_chat.GroupActivity;
import com.lanribex.topup.activities.live_chat.LiveChatActivity;
import com.lanribex.topup.activities.loans.LoanActivity;
import com.lanribex.topup.activities.mbanking.MfsCountryActivity;
import com.lanribex.topup.activities.savings.SavingsActivity;
import com.lanribex.topup.activities.statement.StatementActivity;
import com.lanribex.topup.activities.utility.UtilityBillActivity;
import com.lanribex.topup.activities.withdraw.WithdrawActivity;

public final class MenuClickHandler implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Chosen by whoever registers the listener and never changed afterwards; each value from 0 to
     * 16 maps to exactly one case below.
     */
    public final int mode;

    public MenuClickHandler(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    /**
     * The clicked view is not read, so the result depends only on mode. Each screen is started
     * from mainActivity as the Context with no flags, so it opens above the main screen in the
     * same task.
     */
    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // A new Intent is built on each click, so nothing is carried from one launch to
                // the next.
                mainActivity.startActivity(new Intent(mainActivity, GroupActivity.class));
                return;
            }
            case 1: {
                // Toggles the drawer on the start side
                boolean drawerOpen = mainActivity.drawerLayout.isDrawerOpen(GravityCompat.START);
                // isDrawerOpen reads the current state, so repeated clicks alternate: an open
                // drawer closes and a closed one opens.
                if (drawerOpen) {
                    // closeDrawers closes every open drawer in the layout, not only the start one.
                    mainActivity.drawerLayout.closeDrawers();
                    return;
                } else {
                    // GravityCompat.START follows layout direction: the left edge in left-to-right
                    // locales, the right edge in right-to-left ones.
                    mainActivity.drawerLayout.openDrawer(GravityCompat.START);
                    return;
                }
            }
            case 2: {
                mainActivity.startActivity(new Intent(mainActivity, BeneficiaryActivity.class));
                return;
            }
            case 3: {
                mainActivity.startActivity(new Intent(mainActivity, FundCountryActivity.class));
                return;
            }
            case 4: {
                mainActivity.startActivity(new Intent(mainActivity, MfsCountryActivity.class));
                return;
            }
            case 5: {
                mainActivity.startActivity(new Intent(mainActivity, WithdrawActivity.class));
                return;
            }
            case 6: {
                mainActivity.startActivity(new Intent(mainActivity, UtilityBillActivity.class));
                return;
            }
            case 7: {
                mainActivity.startActivity(new Intent(mainActivity, SavingsActivity.class));
                return;
            }
            case 8: {
                mainActivity.startActivity(new Intent(mainActivity, LoanActivity.class));
                return;
            }
            case 9: {
                mainActivity.startActivity(new Intent(mainActivity, CurrencyExchangeActivity.class));
                return;
            }
            case 10: {
                mainActivity.startActivity(new Intent(mainActivity, CardActivity.class));
                return;
            }
            case 11: {
                mainActivity.startActivity(new Intent(mainActivity, AddMoneyActivity.class));
                return;
            }
            case 12: {
                mainActivity.startActivity(new Intent(mainActivity, StatementActivity.class));
                return;
            }
            case 13: {
                mainActivity.startActivity(new Intent(mainActivity, ProfileActivity.class));
                return;
            }
            case 14: {
                mainActivity.startActivity(new Intent(mainActivity, DeviceLockActivity.class));
                return;
            }
            case 15: {
                mainActivity.startActivity(new Intent(mainActivity, TopUpActivity.class));
                return;
            }
            case 16: {
                mainActivity.startActivity(new Intent(mainActivity, DriveActivity.class));
                return;
            }
            // Catch-all for every mode not listed above, so an unlisted mode opens live chat
            // instead of doing nothing or throwing.
            default: {
                mainActivity.startActivity(new Intent(mainActivity, LiveChatActivity.class));
                return;
            }
        }
    }
}
