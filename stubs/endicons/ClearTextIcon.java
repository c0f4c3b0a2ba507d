// Stand-in: com.google.android.material.textfield.ClearTextEndIconDelegate (package-private in Material), only the members the code uses.
package endicons;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextIcon {

    public final TextInputLayout textInputLayout;

    /** The field's EditText; null until one is attached to the layout. */
    public EditText editText;

    public ClearTextIcon(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        // Read only once here, so an EditText attached to the layout later stays null; Material
        // picks it up in onEditTextAttached.
        this.editText = textInputLayout.getEditText();
    }

    /** Shows the clear icon only while there is text to clear. */
    public void refreshIconState() {
        boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        // Ignores focus and animation; Material shows the icon only while the field or icon has
        // focus.
        textInputLayout.setEndIconVisible(hasText);
        textInputLayout.refreshEndIconDrawableState();
    }
}
