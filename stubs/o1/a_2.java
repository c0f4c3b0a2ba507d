// Stand-in: com.google.android.datatransport.runtime.firebase.transport.ClientMetrics (datatransport is not served), only the members the code uses.
package o1;

import java.util.List;

/** The client health report: time window, per-source drop counts, storage figures and app namespace. */
public final class a_2 {

    /** window. */
    public final g window;

    /** logSourceMetrics (a list of o1.e_2). */
    public final List logSourceMetrics;

    /** globalMetrics. */
    public final b_2 globalMetrics;

    /** appNamespace. */
    public final String appNamespace;

    public a_2(g window, List logSourceMetrics, b_2 globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
