// Stand-in: androidx.appcompat.widget.DropDownListView (package-private in AppCompat), only the member the code uses.
package widget;

import android.content.Context;
import android.widget.ListView;

public class PopupList extends ListView {

    /** mListSelectionHidden: whether the selected row's highlight is hidden. */
    public boolean listSelectionHidden;

    public PopupList(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        // Stored only; drawing ignores it, unlike AppCompat's list.
        this.listSelectionHidden = hidden;
        invalidate();
    }
}
