/*
 * Two static UI helpers. One copies text to the clipboard and shows a toast with that text
 * followed by a fixed message, and the other hides the soft keyboard for an activity.
 */
package com.lanribex.topup.extras;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class Helper {
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label, while content is the data placed on the clipboard.
        ClipData clipData = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clipData);
        Toast toast = Toast.makeText(context, content + " \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u0995\u09aa\u09bf \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964", Toast.LENGTH_SHORT);toast.show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // When no view has focus, a new unattached View is used so the call still has a view to
        // take a window token from.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);

    }
}
