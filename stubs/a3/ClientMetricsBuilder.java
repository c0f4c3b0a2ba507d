// Stand-in: com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder (datatransport is not served), only the members the code uses.
package a3;

import java.util.List;

/** The client metrics being gathered, its fields written directly. */
public final class ClientMetricsBuilder {

    /** appNamespace. */
    public String appNamespace;

    /** window. */
    public o1.TimeWindow window;

    /** logSourceMetrics (o1.LogSourceMetrics entries). */
    public List logSourceMetrics;

    /** globalMetrics. */
    public o1.GlobalMetrics globalMetrics;
}
