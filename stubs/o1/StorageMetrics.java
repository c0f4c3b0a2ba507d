// Stand-in: com.google.android.datatransport.runtime.firebase.transport.StorageMetrics (datatransport is not served), only the members the code uses.
package o1;

/** Size of the event database and the most it may grow to, in bytes. */
public final class StorageMetrics {

    /** currentCacheSizeBytes. */
    public final long currentCacheSizeBytes;

    /** maxCacheSizeBytes. */
    public final long maxCacheSizeBytes;

    public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
