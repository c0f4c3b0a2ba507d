// Stand-in: com.google.android.datatransport.cct.internal.BatchedLogRequest (datatransport is not served), only the members the code uses.
package k1;

import java.util.List;

/** The body of one upload: the log requests sent together. */
public final class i_2 {

    /** logRequests. */
    public final List<Object> a;

    public i_2(List<Object> logRequests) {
        this.a = logRequests;
    }
}
