// Stand-in: com.google.android.datatransport.runtime.firebase.transport.LogEventDropped (datatransport is not served), only the members the code uses.
package o1;

/** How many events were dropped for one reason. */
public final class d {

    /** eventsDroppedCount. */
    public final long a;

    /** reason. */
    public final c_2 b;

    public d(long eventsDroppedCount, c_2 reason) {
        this.a = eventsDroppedCount;
        this.b = reason;
    }
}
