/*
 * Routes list item and card taps to their next step, picking the branch by type and casting source
 * and extra to the classes that branch expects. For most types source is an adapter whose
 * clickListener field leads to a controller, holder or listener, and through it to the hosting
 * fragment or activity, which starts the next Activity with fields of the tapped model as intent
 * extras. Type 0 posts a CardDisplayRunnable showing the card's CVV, type 4 hands the Country to
 * the adapter's listener, type 7 starts an activity from the adapter's own context, and any other
 * type forwards the click to a wrapped listener and then dismisses a SessionHost.
 */
package app.click;

import fundtransfer.FundTransferController;
import M3.SavingsTypeHolder;
import controllers.BankAddMoneyController;
import controllers.MfsAddMoneyController;
import withdraw.BankWithdrawController;
import withdraw.MfsWithdrawController;
import app.ui.listeners.MBankingErrorListener;
import session.SessionHost;
import app.dispatch2.Dispatcher;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanribex.topup.activities.addmoney.BankAddMoneyActivity;
import com.lanribex.topup.activities.addmoney.MfsAddMoneyActivity;
import com.lanribex.topup.activities.card.CardActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferActivity;
import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;
import com.lanribex.topup.activities.mbanking.MBankingActivity;
import com.lanribex.topup.activities.mbanking.ProceedMBankingActivity;
import com.lanribex.topup.activities.savings.SavingsInstallmentActivity;
import com.lanribex.topup.activities.savings.SavingsOverviewActivity;
import com.lanribex.topup.activities.savings.SavingsTypeActivity;
import com.lanribex.topup.activities.withdraw.ProceedToBankWithdrawActivity;
import com.lanribex.topup.activities.withdraw.ProceedToMfsWithdrawActivity;
import com.lanribex.topup.adapters.BankGatewayAdapter;
import com.lanribex.topup.adapters.BankWithdrawAdapter;
import com.lanribex.topup.adapters.BanksAdapter;
import com.lanribex.topup.adapters.CountryAdapter;
import com.lanribex.topup.adapters.MobileGatewayAdapter;
import com.lanribex.topup.adapters.MobileWithdrawAdapter;
import com.lanribex.topup.adapters.RunningAdapter;
import com.lanribex.topup.adapters.SavingBanksAdapter;
import com.lanribex.topup.adapters.mBankingAdapter;
import com.lanribex.topup.extras.Helper;
import com.lanribex.topup.models.BankGateway;
import com.lanribex.topup.models.BankWithdraw;
import com.lanribex.topup.models.Banks;
import com.lanribex.topup.models.Country;
import com.lanribex.topup.models.MobileGateway;
import com.lanribex.topup.models.MobileWithdraw;
import com.lanribex.topup.models.SavingBanks;
import com.lanribex.topup.models.SoModel;
import com.lanribex.topup.models.mBanking;

import org.json.JSONObject;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Cases 0 through 9 each expect one adapter or holder class in source and one model in extra;
     * a mismatch throws ClassCastException when the view is tapped. The constructor takes type
     * first, unlike ActionClickListener.
     */
    public final int type;

    public final Object source;
    public final Object extra;

    public NavigationClickListener(int type, Object source, Object extra) {
        this.type = type;
        this.source = source;
        this.extra = extra;
    }

    public final void onClick(View v) {
        Object extra = this.extra;
        Object source = this.source;
        switch (type) {
            case 0: //Card
                JSONObject card = (JSONObject) extra;
                Dispatcher dispatcher = (Dispatcher) source;
                // runOnUiThread runs the runnable at once when already on the UI thread, otherwise
                // queues it there.
                try {
                    // The catch covers Exception, so a missing card_cvv key or a delegate that is
                    // not a CardActivity is only logged and no alert appears.
                    String cvv = card.getString("card_cvv");
                    ((CardActivity) dispatcher.delegate).runOnUiThread(new CardDisplayRunnable(dispatcher, cvv, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: //Bank
                BankAddMoneyController bankController = ((BankGatewayAdapter) source).clickListener;
                BankGateway bankGateway = ((BankGateway) extra);
                Fragment bankFragment = bankController.fragment;
                // requireContext throws IllegalStateException if the controller's fragment is no
                // longer attached, so nothing starts then; the extra keys are what the started
                // screen can read, so they must stay in step with it.
                bankFragment.startActivity(new Intent(bankFragment.requireContext(), BankAddMoneyActivity.class)
                        .putExtra("logo",bankGateway.logo)
                        .putExtra("name",bankGateway.name)
                        .putExtra("id",bankGateway.id)
                        .putExtra("ac_number",bankGateway.holderNumber)
                        .putExtra("ac_holder",bankGateway.holderName)
                        .putExtra("ibn_no",bankGateway.ibn)
                );
                break;
            case 2: //Bank
                BankWithdrawController withdrawController = ((BankWithdrawAdapter) source).clickListener;
                BankWithdraw bankWithdraw = ((BankWithdraw) extra);
                Fragment withdrawFragment = withdrawController.fragment;
                // Tags the request with type BANK; case 6 starts a different screen with the same
                // keys and type MFS.
                withdrawFragment.startActivity(new Intent(withdrawFragment.requireContext(), ProceedToBankWithdrawActivity.class)
                        .putExtra("logo",bankWithdraw.logo)
                        .putExtra("name",bankWithdraw.name)
                        .putExtra("id",bankWithdraw.id)
                        .putExtra("type","BANK")
                );
                break;
            case 3: //Bank
                FundTransferController fundController = ((BanksAdapter) source).clickListener;
                Banks bank = ((Banks) extra);
                FundTransferBankActivity bankActivity = fundController.activity;
                // Country name and currency come from the hosting FundTransferBankActivity, not
                // from the tapped bank, so they are the same for every row.
                bankActivity.startActivity( new Intent(bankActivity, FundTransferActivity.class)
                        .putExtra("from_bank_id",bank.id)
                        .putExtra("bank_name",bank.name)
                        .putExtra("country_name",bankActivity.countryName)
                        .putExtra("currency",bankActivity.currency)
                );
                break;
            // No screen is opened here; the adapter's listener decides what a country tap does.
            case 4: //Country
                ((CountryAdapter) source).clickListener.onItemClick(((Country) extra));
                break;
            case 5: //Mobile
                MfsAddMoneyController mfsController = ((MobileGatewayAdapter) source).clickListener;
                MobileGateway mobileGateway = ((MobileGateway) extra);
                Fragment mfsFragment = mfsController.fragment;
                // The gateway's number is passed to the clipboard helper before the add money
                // screen opens.
                Helper.copyToClipboard(mfsFragment.requireContext(), mobileGateway.number);
                mfsFragment.startActivity(
                        new Intent(mfsFragment.requireContext(),MfsAddMoneyActivity.class)
                        .putExtra("logo",mobileGateway.logo)
                        .putExtra("name",mobileGateway.name)
                        .putExtra("id",mobileGateway.id)
                );
                break;
            case 6: // Mobile
                MfsWithdrawController mfsWithdrawController = ((MobileWithdrawAdapter) source).clickListener;
                MobileWithdraw mobileWithdraw = ((MobileWithdraw) extra);
                Fragment mfsWithdrawFragment = mfsWithdrawController.fragment;
                mfsWithdrawFragment.startActivity(new Intent(mfsWithdrawFragment.requireContext(), ProceedToMfsWithdrawActivity.class)
                              .putExtra("logo", mobileWithdraw.logo)
                              .putExtra("name", mobileWithdraw.name)
                              .putExtra("id", mobileWithdraw.id)
                              .putExtra("type", "MFS")
                );
                break;
            // Uses the adapter's context field directly rather than a listener, passing only the
            // SoModel id as application_id.
            case 7: //Running
                ((RunningAdapter) source).context.startActivity(
                        new Intent(((RunningAdapter) source).context, SavingsInstallmentActivity.class)
                                .putExtra("application_id", ((SoModel) extra).id)
                );
                break;
            case 8: //Savings
                SavingsTypeHolder savingsHolder = ((SavingBanksAdapter) source).clickListener;
                SavingBanks savingBank = ((SavingBanks) extra);
                SavingsTypeActivity savingsTypeActivity = savingsHolder.activity;
                // Four values are copied from the intent that opened SavingsTypeActivity; if one
                // was never set, getStringExtra returns null and null is passed on. Only the bank
                // id and profit come from the tapped row.
                savingsTypeActivity.startActivity(
                        new Intent(
                                savingsHolder.activity, SavingsOverviewActivity.class)
                                .putExtra("from_bank_id", savingBank.id)
                                .putExtra("reason", savingsTypeActivity.getIntent().getStringExtra("reason"))
                                .putExtra("duration", savingsTypeActivity.getIntent().getStringExtra("duration"))
                                .putExtra("dps_type", savingsTypeActivity.getIntent().getStringExtra("dps_type"))
                                .putExtra("deposit", savingsTypeActivity.getIntent().getStringExtra("deposit"))
                                .putExtra("profit", savingBank.profit)
                );
                break;
            case 9: //MBank
                MBankingErrorListener mBankingListener = ((mBankingAdapter) source).clickListener;
                mBanking mBankModel = ((mBanking) extra);
                MBankingActivity mBankingActivity = mBankingListener.activity;
                // Currency comes from the hosting MBankingActivity; id, name and logo come from
                // the tapped model.
                mBankingActivity.startActivity(
                        new Intent(mBankingActivity,ProceedMBankingActivity.class)
                                .putExtra("m_bank_id",mBankModel.id)
                                .putExtra("m_bank_name",mBankModel.name)
                                .putExtra("m_bank_logo",mBankModel.logo)
                                .putExtra("currency",mBankingActivity.currency)
                );
                break;
            default:
                SessionHost host = ((SessionHost) source);
                // getClass() forces a NullPointerException when source is null, before the wrapped
                // listener runs.
                host.getClass();
                ((View.OnClickListener) extra).onClick(v);
                // Dismissal comes only after the wrapped listener returns; if it throws, the host
                // stays open.
                host.dismiss(1);
        }
    }
}
