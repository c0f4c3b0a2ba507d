// Stand-in: com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics (datatransport is not served), only the members the code uses.
package o1;

/** Metrics about the store as a whole. */
public final class b_2 {

    /** storageMetrics. */
    public final f_2 storageMetrics;

    public b_2(f_2 storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
