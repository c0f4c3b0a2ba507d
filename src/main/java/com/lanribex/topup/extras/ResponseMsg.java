/*
 * A message dialog that cannot be cancelled, using the login_message_popup layout. showMessage
 * fills in the title and message, and bindCloseListener makes popup_btn dismiss the dialog through
 * DismissClickListener mode 1. The views are found in onCreate, which Dialog runs on the first
 * show or create. Both methods need that to have happened, or they throw a NullPointerException on
 * the null fields.
 */
package com.lanribex.topup.extras;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanribex.topup.R;

import java.util.Objects;

public class ResponseMsg extends Dialog {
    public TextView titleText, messageText, closeButton;
    public SharedPreferenceManager preferences;

    public ResponseMsg(Context context) {
        super(context);
    }

    public interface  DialogCallback{
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_message_popup);
        preferences = new SharedPreferenceManager(getContext());

        ImageView closeBtn = findViewById(R.id.closeButton);

        messageText = findViewById(R.id.popup_msg_text);
        titleText = findViewById(R.id.popup_msg_title);
        closeButton = findViewById(R.id.popup_btn);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(
              new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent))
        );
        setCancelable(false);
    }

    /**
     * Sets the message before the title, and the two calls are independent of each other.
     */
    public final void showMessage(String title, String message) {
        messageText.setText(message);
        titleText.setText(title);
    }

    public final void bindCloseListener() {
        closeButton.setOnClickListener(new DismissClickListener(this, 1));
    }

    // The splash screen's response handler calls these two names.
    public final void setContent(String title, String message) { showMessage(title, message); }
    /**
     * Delegates to bindCloseListener.
     */
    public final void setupButton() { bindCloseListener(); }
}
