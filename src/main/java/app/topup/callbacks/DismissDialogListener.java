package app.topup.callbacks;

import android.content.DialogInterface;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.activities.CompanyActivity;
import com.lanribex.topup.activities.DashboardActivity;

/**
 * Every kind only dismisses the dialog, so the kind changes nothing about the result. Kind 0 is
 * the Cancel button of the delete confirmation.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int dialogKind;

    public DismissDialogListener(int dialogKind) {

        this.dialogKind = dialogKind;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        int kind = dialogKind;
        switch (kind) {

            case 0:
                dialog.dismiss();
                break;
            case 1:
                int companyValue = CompanyActivity.initialValue;
                dialog.dismiss();
                break;
            case 2:
                Integer dashboardValue = DashboardActivity.currentIndex;
                dialog.dismiss();
                break;
            default:
                Double mainValue = MainActivity.currentAmount;
                dialog.dismiss();
                break;
        }
    }


}
