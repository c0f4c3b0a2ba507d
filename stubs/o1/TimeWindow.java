// Stand-in: com.google.android.datatransport.runtime.firebase.transport.TimeWindow (datatransport is not served), only the members the code uses.
package o1;

/** The span the metrics cover, in wall-clock milliseconds. */
public final class TimeWindow {

    /** startMs. */
    public final long startMs;

    /** endMs. */
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
