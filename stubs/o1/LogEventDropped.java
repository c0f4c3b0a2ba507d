// Stand-in: com.google.android.datatransport.runtime.firebase.transport.LogEventDropped (datatransport is not served), only the members the code uses.
package o1;

/** How many events were dropped for one reason. */
public final class LogEventDropped {

    /** eventsDroppedCount. */
    public final long eventsDroppedCount;

    /** reason. */
    public final metrics.DropReason reason;

    public LogEventDropped(long eventsDroppedCount, metrics.DropReason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
