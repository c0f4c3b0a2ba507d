/*
 * Handles both outcomes of the save-savings request for SavingsOverviewActivity. Each callback
 * first dismisses the activity's loading dialog, then picks a title and message and shows them
 * through the activity's msg dialog in the order its views need.
 */
package com.lanribex.topup.activities.savings;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.utils.ErrorMessage;

import org.json.JSONObject;

/**
 * The reply to the "save savings" request sent from SavingsOverviewActivity (ClickHandler kind
 * 11). Both callbacks dismiss the screen's loading dialog and show the outcome in its ResponseMsg.
 */
public final class SaveSavingsListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    public final SavingsOverviewActivity activity;

    public SaveSavingsListener(SavingsOverviewActivity activity) {
        this.activity = activity;
    }

    /**
     * "success" true shows the server's "message" as a success; anything else shows "message"
     * (or "errors") as an error. A reply without those keys gets a plain text.
     */
    @Override
    public void onResponse(JSONObject response) {
        // Dismissed first so the loading dialog never stays up behind the result, whatever the
        // reply says.
        activity.loading.dismiss();
        Log.i("@@@", response.toString());
        // A missing or non-boolean success counts as failure.
        boolean success = response.optBoolean("success", false);
        String message = response.optString("message", "");
        if (message.isEmpty()) {
            // The fallback chain works like this: {"success":true} with no message gives "Savings
            // saved"; {"success":false,"errors":"Bad amount"} gives "Bad amount";
            // {"success":false} alone gives ErrorMessage.FALLBACK.
            message = response.optString("errors", success ? "Savings saved" : ErrorMessage.FALLBACK);
        }
        show(success ? "Success" : "Error", message);
    }

    /**
     * The "message" of the server's JSON error body, or the plain fallback text.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Network and HTTP failures end the same way as a false success: the dialog closes, and an
        // Error message shows and is logged.
        activity.loading.dismiss();
        String message = ErrorMessage.of(error);
        show("Error", message);
        Log.e("@@@", message);
    }

    /** The dialog must be shown first: its views are found only when it is created. */
    private void show(String title, String message) {
        activity.msg.show();
        activity.msg.showMessage(title, message);
        activity.msg.bindCloseListener();
    }
}
