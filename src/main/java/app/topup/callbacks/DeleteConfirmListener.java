/*
 * Runs when the user confirms a delete: it closes the dialog, shows the host's loading dialog and
 * queues a DELETE for the beneficiary's id. Replies go to BeneficiaryResponseListener kind 0, and
 * errors go to ErrorResponseListener kind 1, whose branch dismisses that loading dialog.
 */
package app.topup.callbacks;

import android.content.DialogInterface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanribex.topup.activities.beneficiary.BeneficiaryActivity;
import com.lanribex.topup.models.Beneficiary;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener clickListener;

    public DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        DeleteClickListener clickListener = this.clickListener;
        BeneficiaryActivity activity = clickListener.adapterListener.activity;
        Beneficiary beneficiary = clickListener.beneficiary;
        activity.loadingDialog.show();
        // Volley.newRequestQueue() creates and starts a new queue on each confirm.
        RequestQueue queue = Volley.newRequestQueue(activity);

        // The id is added as a path segment, so id 7 gives deleteUrl followed by "/7".
        BeneficiaryRequest request = new BeneficiaryRequest(
                activity,
                activity.deleteUrl + "/" + beneficiary.id,
                new BeneficiaryResponseListener(activity, 0),
                new ErrorResponseListener(activity, 1)
        );


        // Each attempt times out after 10000 ms; the retry count and backoff use Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
