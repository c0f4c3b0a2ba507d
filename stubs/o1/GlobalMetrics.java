// Stand-in: com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics (datatransport is not served), only the members the code uses.
package o1;

/** Metrics about the store as a whole. */
public final class GlobalMetrics {

    /** storageMetrics. */
    public final StorageMetrics storageMetrics;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
