/*
 * Shows the loading dialog, reads four fields of the transfer form through TextFieldUtil, trimmed,
 * and hands them to the activity's static submitTransfer.
 */
package handlers;

import android.view.View;
import android.widget.Toast;

import util.TextFieldUtil;

import com.lanribex.topup.activities.mbanking.ProceedMBankingActivity;

import org.json.JSONException;

/**
 * The mobile-banking transfer form's submit button (kind 1): sends the form as typed, with the
 * loading dialog up until the reply.
 */
public final class ProceedClickListener implements View.OnClickListener {
    public final int kind;
    public final ProceedMBankingActivity activity;

    public ProceedClickListener(int kind, ProceedMBankingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shown before the request is built, so a JSONException thrown while building it has to
        // dismiss it again, as the catch does.
        activity.loading.show();
        try {
            // Empty fields are passed on as "", since no field is checked here.
            ProceedMBankingActivity.submitTransfer(activity,
                    TextFieldUtil.getText(activity.numberField),
                    TextFieldUtil.getText(activity.sendAmountField),
                    TextFieldUtil.getText(activity.notesField),
                    TextFieldUtil.getText(activity.receivedAmountField));
        } catch (JSONException e) {
            activity.loading.dismiss();
            // The exception's own message is shown in a short toast; other exception types are not
            // caught here.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
