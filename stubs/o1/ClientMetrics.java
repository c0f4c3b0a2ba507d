// Stand-in: com.google.android.datatransport.runtime.firebase.transport.ClientMetrics (datatransport is not served), only the members the code uses.
package o1;

import java.util.List;

/** The client health report: time window, per-source drop counts, storage figures and app namespace. */
public final class ClientMetrics {

    /** window. */
    public final TimeWindow window;

    /** logSourceMetrics (a list of o1.LogSourceMetrics). */
    public final List logSourceMetrics;

    /** globalMetrics. */
    public final GlobalMetrics globalMetrics;

    /** appNamespace. */
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
