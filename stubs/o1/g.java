// Stand-in: com.google.android.datatransport.runtime.firebase.transport.TimeWindow (datatransport is not served), only the members the code uses.
package o1;

/** The span the metrics cover, in wall-clock milliseconds. */
public final class g {

    /** startMs. */
    public final long a;

    /** endMs. */
    public final long b;

    public g(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }
}
