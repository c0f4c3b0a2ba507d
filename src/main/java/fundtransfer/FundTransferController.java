/*
 * Has no behaviour of its own: it only carries one bank screen's activity in a final field, so
 * bank row clicks can reach that screen.
 */
package fundtransfer;

import com.lanribex.topup.activities.fund_transfer.FundTransferBankActivity;

/**
 * Click target of the bank rows of a fund transfer; NavigationClickListener reads the hosting
 * activity from it.
 */
public final class FundTransferController {
    public final FundTransferBankActivity activity;

    public FundTransferController(FundTransferBankActivity activity) {
        this.activity = activity;
    }
}
