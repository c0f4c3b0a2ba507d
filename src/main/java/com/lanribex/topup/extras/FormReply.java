/*
 * Acts as both the listener and the error listener of one form request. onResponse checks the
 * reply's success flag. When it is true, clearForm runs and a DispatchRunnable built from
 * successKind, the screen and the reply's message is posted to the main looper 500 ms later;
 * loading is not touched here. When it is false, or when Volley reports a failure, loading is
 * dismissed at once and a text goes to showError.
 */
package com.lanribex.topup.extras;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.DispatchRunnable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanribex.topup.utils.ErrorMessage;

import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * Reply to a form sent with AuthRequest. On "success" the form is cleared and, half a second
 * later, DispatchRunnable of the screen's kind closes the loading dialog and shows the "message";
 * otherwise the loading dialog closes and the screen shows the "error" (or "message").
 */
public final class FormReply implements Response.Listener<JSONObject>, Response.ErrorListener {
    private final Object screen;
    private final Loading loading;
    private final int successKind;
    private final Runnable clearForm;
    private final Consumer<String> showError;

    public FormReply(Object screen, Loading loading, int successKind, Runnable clearForm, Consumer<String> showError) {
        this.screen = screen;
        this.loading = loading;
        this.successKind = successKind;
        this.clearForm = clearForm;
        this.showError = showError;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optBoolean gives false when success is missing, so such replies take the error branch.
        if (response.optBoolean("success")) {
            clearForm.run();
            // The Handler is bound to the main looper, so the runnable runs on the UI thread
            // whatever thread calls onResponse.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new DispatchRunnable(successKind, screen, response.optString("message")), 500);
        } else {
            loading.dismiss();
            // This picks error, else message, else ErrorMessage.FALLBACK; for example,
            // {"success":false,"message":"Low balance"} shows Low balance.
            showError.accept(response.optString("error", response.optString("message", ErrorMessage.FALLBACK)));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading.dismiss();
        showError.accept(ErrorMessage.of(error));
    }
}
