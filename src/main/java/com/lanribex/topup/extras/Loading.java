/*
 * A loading dialog that cannot be cancelled, showing the activity_loading layout centred
 * horizontally in a window sized 140 by 130 dp.
 */
package com.lanribex.topup.extras;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanribex.topup.R;

import java.util.Objects;

public class Loading extends Dialog {
    public Loading(Context context) {
        super(context);

        // Gravity is set on the window attributes, which must be written back with setAttributes
        // to take effect.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(attributes);
        setTitle(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // No cancel listener is set, which matches a dialog that back presses and outside touches
        // cannot cancel.
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.activity_loading, null);

        setContentView(view);
        // Converts dp to pixels by screen density, so at density 2.0 the window is 280 by 260 px,
        // with the fractions truncated.
        getWindow().setLayout(
              (int) (140 * context.getResources().getDisplayMetrics().density),
              (int) (130 * context.getResources().getDisplayMetrics().density)
        );
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
