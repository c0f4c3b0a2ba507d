/*
 * Shared reply handling for both withdrawal screens. Subclasses say which form to clear and which
 * loading and message dialogs belong to their activity, while this class decides between success
 * and error. The activity is typed by A, so the dialogs come through abstract accessors rather
 * than fields.
 */
package app.withdraw;

import android.os.Handler;
import android.util.Log;

import app.callbacks.DispatchRunnable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.utils.ErrorMessage;

import org.json.JSONObject;

/**
 * Reply to a withdrawal: success with "message", or "error". On success the form is cleared and
 * the success dialog (DispatchRunnable of the given kind) follows half a second later; an error
 * closes the progress and shows the message popup.
 */
public abstract class WithdrawResponseListener<A> implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final A activity;
    /**
     * Set by the subclass constructor and passed unchanged to DispatchRunnable.
     */
    private final int successKind;

    WithdrawResponseListener(A activity, int successKind) {
        this.activity = activity;
        this.successKind = successKind;
    }

    abstract void clearForm();

    abstract Loading loadingDialog();

    abstract ResponseMsg responseMessage();

    @Override
    public final void onResponse(JSONObject response) {
        Log.i("@@@", response.toString());
        if (response.optBoolean("success")) {
            clearForm();
            // The form is cleared before the delayed dialog is posted; the runnable receives the
            // activity and the message.
            new Handler().postDelayed(new DispatchRunnable(successKind, activity, response.optString("message")), 500);
        } else {
            showError(response.optString("error", ErrorMessage.FALLBACK));
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        showError(ErrorMessage.of(error));
    }

    private void showError(String message) {
        // Both failure paths, server error text and Volley error, end here, so the loading dialog
        // always comes down on failure.
        loadingDialog().dismiss();
        ResponseMsg dialog = responseMessage();
        dialog.show();
        dialog.showMessage("Error", message);
        dialog.bindCloseListener();
        Log.e("@@@", message);
    }
}
