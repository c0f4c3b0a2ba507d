/*
 * A notice dialog that cannot be cancelled, using the notice_popup layout, whose button dismisses
 * it through DismissClickListener mode 0. The title, message and button fields are found in
 * onCreate, which Dialog runs on the first show or create. Callers must set text only after that
 * point, or the fields are still null.
 */
package com.lanribex.topup.extras;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.lanribex.topup.R;

import java.util.Objects;

public class NoticeDialog extends Dialog {
    public TextView messageText, titleText, closeButton;

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_popup);
        SharedPreferenceManager prefs = new SharedPreferenceManager(getContext());
        closeButton = findViewById(R.id.popup_btn);
        messageText = findViewById(R.id.popup_msg_text);
        titleText = findViewById(R.id.popup_msg_title);

        closeButton.setOnClickListener(new DismissClickListener(this, 0));

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(
              new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent))
        );
        setCancelable(false);
    }

    /**
     * Declares no methods.
     */
    public interface DialogCallback {

    }
}
