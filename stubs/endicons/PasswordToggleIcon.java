// Stand-in: com.google.android.material.textfield.PasswordToggleEndIconDelegate (package-private in Material), only the members the code uses.
package endicons;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleIcon {

    public final TextInputLayout textInputLayout;

    /** The field's EditText; null until one is attached to the layout. */
    public EditText textField;

    public PasswordToggleIcon(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        // Read only once here; Material takes an EditText attached later through
        // onEditTextAttached.
        this.textField = textInputLayout.getEditText();
    }

    /** The toggle is checked while the password is shown in clear. */
    public void refreshIconState() {
        boolean shown = textField != null && !(textField.getTransformationMethod() instanceof PasswordTransformationMethod);
        textInputLayout.setEndIconCheckable(true);
        textInputLayout.setEndIconActivated(shown);
        textInputLayout.refreshEndIconDrawableState();
    }
}
