/*
 * Cycles through MainActivity's orderList one order per run, reposting itself on the activity's
 * orderHandler after each toast. The list is read anew on every run, so orders that change between
 * runs are picked up on the next one.
 */
package handlers;

import com.lanribex.topup.MainActivity;
import com.lanribex.topup.extras.CustomToast;
import com.lanribex.topup.models.OrderModel;

/**
 * A repeating step of the home screen, chosen by kind. Kind 5 is the order ticker: each run shows
 * the next recent order as a toast at the top and queues itself again after the delay, going round
 * the list until the home screen replaces it or closes.
 */
public final class MarqueeTask implements Runnable {

    public final MainActivity activity;
    public final int delay;
    public final int kind;
    /**
     * Counts runs, not positions: the modulo at use maps it into the list, so with two orders it
     * goes 0, 1, 2 and shows entries 0, 1, 0.
     */
    public int next;

    public MarqueeTask(MainActivity activity, int delay, int kind) {
        this.activity = activity;
        this.delay = delay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (kind) {
            case 5: {
                // Returning without reposting ends the loop for good; a list that fills up later
                // needs a fresh post.
                if (activity.isFinishing() || activity.orderList.isEmpty()) {
                    return;
                }
                OrderModel order = activity.orderList.get(next % activity.orderList.size());
                next++;
                CustomToast.showToast(activity, order.user + " ordered " + order.product);
                // A zero or negative delay would flood the queue, so one second is the floor.
                activity.orderHandler.postDelayed(this, Math.max(delay, 1000));
                return;
            }
            default:
                // Any kind other than 5 throws instead of doing nothing.
                throw new IllegalArgumentException("Unknown marquee task kind " + kind);
        }
    }
}
