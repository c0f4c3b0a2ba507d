// Bridge: androidx.appcompat.widget.ListPopupWindow, under the name the code uses (AppCompat keeps its mDropDownList package-private, so dropDownList is the PopupList the holder's owner shows).
package widget;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

public class SpinnerHolder extends ListPopupWindow {

    /** mDropDownList */
    public PopupList dropDownList;

    /**
     * show() fills only the library's own list, never dropDownList.
     */
    public SpinnerHolder(Context context) {
        super(context);
    }
}
