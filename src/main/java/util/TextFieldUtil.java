/*
 * Static helper that turns an EditText's content into a trimmed String; the private constructor
 * keeps it from being instantiated.
 */
package util;

import android.widget.EditText;

/**
 * Reads a form field's text for validation and submission.
 */
public final class TextFieldUtil {

    private TextFieldUtil() {
    }

    /**
     * The field's text without leading and trailing spaces; an empty field gives "".
     */
    public static String getText(EditText field) {
        return field.getText().toString().trim();
    }
}
