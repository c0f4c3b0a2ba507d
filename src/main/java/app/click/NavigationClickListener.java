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
import com.lanribex.topup.fragments.addMoney.BankAddMoneyFragment;
import com.lanribex.topup.fragments.addMoney.MfsAddMoneyFragment;
import com.lanribex.topup.fragments.wtihdraw.BankFragment;
import com.lanribex.topup.fragments.wtihdraw.MFSFragment;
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

/**
 * One listener class serves ten click kinds. The type value picks the branch and fixes what source
 * and extra must be. A mismatched pair only fails on click, with a ClassCastException.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int type;

    public final Object source;
    public final Object extra;

    /**
     * Nothing is checked here. Every cast happens later, inside onClick.
     */
    public NavigationClickListener(int type, Object o, Object extra) {
        this.type = type;
        this.source = o;
        this.extra = extra;
    }

    public final void onClick(View v) {
        Object extra = this.extra;
        Object o     = this.source;
        // Types 0 to 9 are handled below. Any other value falls through to default, which expects
        // a SessionHost and a View.OnClickListener.
        switch (type) {
            case 0: //Card
                JSONObject card = (JSONObject) extra;
                Dispatcher dispatcher = (Dispatcher) o;
                // A missing "card_cvv" key, or a delegate that is not a CardActivity, is caught
                // and only printed, so the click then does nothing visible.
                try {
                    // Type 0 makes the runnable show the CVV dialog. It is posted to the UI thread
                    // because it builds a dialog.
                    String cvv = card.getString("card_cvv");
                    ((CardActivity) dispatcher.delegate).runOnUiThread(new CardDisplayRunnable(dispatcher, cvv, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: //Bank
                BankAddMoneyController c3 = ((BankGatewayAdapter) o).clickListener;
                BankGateway model = ((BankGateway) extra);
                int no_flag3 = BankAddMoneyFragment.defaultValue;
                Fragment f = c3.fragment;
                // Extras are read back by key string in the started activity, so each key spelling
                // here is part of that contract.
                f.startActivity(new Intent(f.requireContext(), BankAddMoneyActivity.class)
                        .putExtra("logo",model.logo)
                        .putExtra("name",model.name)
                        .putExtra("id",model.id)
                        .putExtra("ac_number",model.holderNumber)
                        .putExtra("ac_holder",model.holderName)
                        .putExtra("ibn_no",model.ibn)
                );
                break;
            case 2: //Bank
                BankWithdrawController c2 = ((BankWithdrawAdapter) o).clickListener;
                BankWithdraw model2 = ((BankWithdraw) extra);
                int no_flag2 = BankFragment.NO_FLAG;
                Fragment f2 = c2.fragment;
                // The literal "BANK" goes in the "type" extra. Case 6 sends "MFS" under the same
                // key.
                f2.startActivity(new Intent(f2.requireContext(), ProceedToBankWithdrawActivity.class)
                        .putExtra("logo",model2.logo)
                        .putExtra("name",model2.name)
                        .putExtra("id",model2.id)
                        .putExtra("type","BANK")
                );
                break;
            case 3: //Bank
                FundTransferController c4 = ((BanksAdapter) o).clickListener;
                Banks model4 = ((Banks) extra);
                int no_flag4 = FundTransferBankActivity.DEFAULT_FLAG;
                FundTransferBankActivity from = c4.activity;
                // Country name and currency come from the hosting activity's fields, not from the
                // clicked bank model.
                from.startActivity( new Intent(from, FundTransferActivity.class)
                        .putExtra("from_bank_id",model4.id)
                        .putExtra("bank_name",model4.name)
                        .putExtra("country_name",from.countryName)
                        .putExtra("currency",from.currency)
                );
                break;
            case 4: //Country
                ((CountryAdapter) o).clickListener.onItemClick(((Country) extra));
                break;
            case 5: //Mobile
                MfsAddMoneyController fragment = ((MobileGatewayAdapter) o).clickListener;
                MobileGateway model5 = ((MobileGateway) extra);
                int no_flag5 = MfsAddMoneyFragment.defaultValue;
                Fragment mfs_fragment = fragment.fragment;
                // The gateway number is copied to the clipboard before the activity starts, so it
                // is already there when the next screen opens.
                Helper.copyToClipboard(mfs_fragment.requireContext(), model5.number);
                mfs_fragment.startActivity(
                        new Intent(mfs_fragment.requireContext(),MfsAddMoneyActivity.class)
                        .putExtra("logo",model5.logo)
                        .putExtra("name",model5.name)
                        .putExtra("id",model5.id)
                );
                break;
            case 6: // Mobile
                MfsWithdrawController c6 = ((MobileWithdrawAdapter) o).clickListener;
                MobileWithdraw model6 = ((MobileWithdraw) extra);
                int no_flag6 = MFSFragment.NO_FLAG;
                Fragment f6 = c6.fragment;
                f6.startActivity(new Intent(f6.requireContext(), ProceedToMfsWithdrawActivity.class)
                              .putExtra("logo", model6.logo)
                              .putExtra("name", model6.name)
                              .putExtra("id", model6.id)
                              .putExtra("type", "MFS")
                );
                break;
            case 7: //Running
                ((RunningAdapter) o).context.startActivity(
                        new Intent(((RunningAdapter) o).context, SavingsInstallmentActivity.class)
                                .putExtra("application_id", ((SoModel) extra).id)
                );
                break;
            case 8: //Savings
                SavingsTypeHolder c = ((SavingBanksAdapter) o).clickListener;
                SavingBanks model8 = ((SavingBanks) extra);
                SavingsTypeActivity savings_type_holder = c.activity;
                // These four values are forwarded from the intent that opened the hosting
                // activity. Any that was never set passes on as null.
                savings_type_holder.startActivity(
                        new Intent(
                                c.activity, SavingsOverviewActivity.class)
                                .putExtra("from_bank_id", model8.id)
                                .putExtra("reason", savings_type_holder.getIntent().getStringExtra("reason"))
                                .putExtra("duration", savings_type_holder.getIntent().getStringExtra("duration"))
                                .putExtra("dps_type", savings_type_holder.getIntent().getStringExtra("dps_type"))
                                .putExtra("deposit", savings_type_holder.getIntent().getStringExtra("deposit"))
                                .putExtra("profit", model8.profit)
                );
                break;
            case 9: //MBank
                MBankingErrorListener mbankController = ((mBankingAdapter) o).clickListener;
                mBanking mbankModel = ((mBanking) extra);
                int no_flag = MBankingActivity.DEFAULT_FLAG;
                MBankingActivity navController = mbankController.activity;
                // Currency is taken from the hosting activity, not from the mBanking model.
                navController.startActivity(
                        new Intent(navController,ProceedMBankingActivity.class)
                                .putExtra("m_bank_id",mbankModel.id)
                                .putExtra("m_bank_name",mbankModel.name)
                                .putExtra("m_bank_logo",mbankModel.logo)
                                .putExtra("currency",navController.currency)
                );
                break;
            default:
                SessionHost host = ((SessionHost) o);
                // Calling getClass() on a null host throws NullPointerException here, before the
                // wrapped listener runs.
                host.getClass();
                ((View.OnClickListener) extra).onClick(v);
                host.dismiss(1);
        }
    }
}
