/*
 * Shows a short toast built from the toast_popup layout, with the message in its toast_text view
 * and the toast pinned to the top edge and stretched across the full width.
 */
package com.lanribex.topup.extras;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanribex.topup.R;

public class CustomToast {
    public static void showToast(Context context, String message) {
        // The view is inflated with a null parent, as a toast's view has none, so the root
        // element's layout params are not applied.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_popup, null);
        ((TextView) layout.findViewById(R.id.toast_text)).setText(message);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }
}
