/*
 * Turns a failed Volley request from MBankingActivity into an error dialog on that activity,
 * preferring the server's own message text.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.activities.mbanking.MBankingActivity;
import com.lanribex.topup.adapters.mBankingAdapter;

import org.json.JSONObject;

public final class MBankingErrorListener implements Response.ErrorListener, mBankingAdapter.OnClickListeners {
    public final MBankingActivity activity;

    public MBankingErrorListener(MBankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MBankingActivity activity = this.activity;
        String message = "Something went wrong";
        // Volley leaves networkResponse null when no response arrived, such as on a timeout or a
        // lost connection, and then the fallback text is shown.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The body is read as a UTF-8 JSON object. A body that is not JSON, or that has no
                // message field, keeps the fallback.
                final JSONObject json = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                if (json.has("message")) message = json.getString("message");
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.responseMsg.show();
        activity.responseMsg.showMessage("Error", message);
        activity.responseMsg.bindCloseListener();
        Log.e("@@@", message);

    }
}
