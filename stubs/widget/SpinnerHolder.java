// Bridge: androidx.appcompat.widget.ListPopupWindow, under the name the code uses (popup = mDropDownList; AppCompat keeps its own list package-private, so popup is the PopupList the holder's owner shows).
package widget;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

public class SpinnerHolder extends ListPopupWindow {

    /** mDropDownList */
    public PopupList popup;

    public SpinnerHolder(Context context) {
        super(context);
    }
}
