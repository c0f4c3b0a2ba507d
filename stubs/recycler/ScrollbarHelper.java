// Stand-in: androidx.recyclerview.widget.FastScroller (package-private in RecyclerView), only the members the code uses.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollbarHelper {

    /** STATE_HIDDEN, STATE_VISIBLE */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_VISIBLE = 1;

    public final RecyclerView recyclerView;

    /** mScrollbarMinimumRange */
    public final int minimumRange;

    /** mRecyclerViewWidth, mRecyclerViewHeight */
    public int width;
    public int height;

    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;

    public int verticalThumbCenter;
    public int verticalThumbHeight;
    public int horizontalThumbCenter;
    public int horizontalThumbWidth;

    public int state = STATE_HIDDEN;

    public ScrollbarHelper(RecyclerView recyclerView, int minimumRange) {
        this.recyclerView = recyclerView;
        this.minimumRange = minimumRange;
        this.width = recyclerView.getWidth();
        this.height = recyclerView.getHeight();
    }

    /** Records the new state and asks the list to redraw. */
    public void setState(int state) {
        // Only stores and redraws; FastScroller's setState also shows the scrollbar and schedules
        // hiding it after a delay.
        this.state = state;
        recyclerView.invalidate();
    }
}
