// Stand-in: com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private in Material), only the member the code uses.
package endicons;

import android.widget.AutoCompleteTextView;

public class DropdownIcon {

    public final AutoCompleteTextView autoCompleteTextView;

    public DropdownIcon(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /** showHideDropdown: opens the menu when it is closed, closes it when it is open. */
    public void handleClick() {
        // Material also skips a click just after a dismissal and toggles the icon's checked state.
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
