// Stand-in: com.google.android.datatransport.runtime.firebase.transport.StorageMetrics (datatransport is not served), only the members the code uses.
package o1;

/** Size of the event database and the most it may grow to, in bytes. */
public final class f_2 {

    /** currentCacheSizeBytes. */
    public final long currentCacheSizeBytes;

    /** maxCacheSizeBytes. */
    public final long maxCacheSizeBytes;

    public f_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
