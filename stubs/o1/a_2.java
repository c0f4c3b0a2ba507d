// Stand-in: com.google.android.datatransport.runtime.firebase.transport.ClientMetrics (datatransport is not served), only the members the code uses.
package o1;

import java.util.List;

/** The client health report: time window, per-source drop counts, storage figures and app namespace. */
public final class a_2 {

    /** window. */
    public final g a;

    /** logSourceMetrics (a list of o1.e_2). */
    public final List b;

    /** globalMetrics. */
    public final b_2 c;

    /** appNamespace. */
    public final String d;

    public a_2(g window, List logSourceMetrics, b_2 globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}
