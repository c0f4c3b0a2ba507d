// Stand-in: com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics (datatransport is not served), only the members the code uses.
package o1;

import java.util.List;

/** The dropped-event counts of one log source. */
public final class LogSourceMetrics {

    /** A number the code reads; not set here. */
    public static int c;

    /** logSource. */
    public final String logSource;

    /** logEventDropped (a list of o1.LogEventDropped). */
    public final List logEventDropped;

    public LogSourceMetrics(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
