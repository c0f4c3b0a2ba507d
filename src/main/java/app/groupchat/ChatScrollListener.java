/*
 * Reacts to RecyclerView scroll events in one of three ways chosen by mode. Modes 0 and 1 update
 * scroll flags on a GroupActivity or LiveChatActivity target, and any other value recomputes
 * scrollbar geometry on a ScrollbarHelper target. The chat flags userScrollingDown and isAtBottom
 * are read when a message list refresh arrives, to decide whether to jump to the newest item. The
 * scrollbar branch decides which bars are needed, sizes and places their thumbs, and moves the
 * helper's state between 0 and 1.
 */
package app.groupchat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.activities.group_chat.GroupActivity;
import com.lanribex.topup.activities.live_chat.LiveChatActivity;

import recycler.ScrollbarHelper;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Selects the branch in onScrolled and so fixes the type target is cast to; a mismatched pair
     * throws ClassCastException on the first scroll.
     */
    public final int mode;
    public final Object target;

    public ChatScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (mode) {
            case 0:
                GroupActivity activity = (GroupActivity) target;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // A dy of 0 leaves the last recorded direction in place, so a purely horizontal
                // scroll does not reset it.
                if (dy > 0) {
                    activity.userScrollingDown = true;
                } else if (dy < 0) {
                    activity.userScrollingDown = false;
                }

                int firstVisibleItem = layoutManager.getItemCount();
                // The bottom counts as reached when the first visible position plus the attached
                // child count equals the item count; for example, 50 items with first visible 40
                // and 10 children gives true.
                activity.isAtBottom = firstVisibleItem == layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition();
                break;

            case 1:
                LiveChatActivity activity_1 = (LiveChatActivity) target;
                LinearLayoutManager layoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (dy > 0) {
                    activity_1.userScrollingDown = true;
                } else if (dy < 0) {
                    activity_1.userScrollingDown = false;
                }

                int firstVisibleItem_1 = layoutManager2.getItemCount();
                activity_1.isAtBottom = firstVisibleItem_1 == layoutManager2.getChildCount() + layoutManager2.findFirstVisibleItemPosition();
                break;

            default:
                // Recompute which scrollbars are needed and their thumb sizes and positions
                int offset = recyclerView.computeHorizontalScrollOffset();
                int precompute = recyclerView.computeVerticalScrollOffset();
                ScrollbarHelper context = (ScrollbarHelper) target;

                int verticalRange = context.recyclerView.computeVerticalScrollRange();
                int height = context.height;
                int minimumRange = context.minimumRange;
                // A bar is needed only when the content is longer than the view and the view is at
                // least minimumRange long.
                context.needVerticalScrollbar = verticalRange - height > 0 && height >= minimumRange;
                int horizontalRange = context.recyclerView.computeHorizontalScrollRange();
                int width = context.width;
                context.needHorizontalScrollbar = horizontalRange - width > 0 && width >= minimumRange;

                boolean invalidPosition = !context.needVerticalScrollbar && !context.needHorizontalScrollbar;
                // With no bar needed the state drops to 0, and the call is skipped when it is
                // already 0.
                if (invalidPosition) {
                    if (context.state != 0) {
                        context.setState(0);
                    }
                } else {

                    if (context.needVerticalScrollbar) {
                        // The thumb center maps the viewport middle into track space: height 1000,
                        // range 4000 and offset 3000 give (500 + 3000) * 1000 / 4000 = 875, and
                        // the thumb length is min(1000, 1000 * 1000 / 4000) = 250.
                        context.verticalThumbCenter = (int) ((height / 2.0f + precompute) * height / verticalRange);
                        context.verticalThumbHeight = Math.min(height, (height * height) / verticalRange);
                    }

                    if (context.needHorizontalScrollbar) {
                        context.horizontalThumbCenter = (int) ((width / 2.0f + offset) * width / horizontalRange);
                        context.horizontalThumbWidth = Math.min(width, (width * width) / horizontalRange);
                    }

                    // Only states 0 and 1 are moved to 1; any other state is left unchanged by
                    // scrolling.
                    if (context.state == 0 || context.state == 1) {
                        context.setState(1);
                    }
                }
        }
    }
}
