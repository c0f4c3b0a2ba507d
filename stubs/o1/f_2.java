// Stand-in: com.google.android.datatransport.runtime.firebase.transport.StorageMetrics (datatransport is not served), only the members the code uses.
package o1;

/** Size of the event database and the most it may grow to, in bytes. */
public final class f_2 {

    /** currentCacheSizeBytes. */
    public final long a;

    /** maxCacheSizeBytes. */
    public final long b;

    public f_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.a = currentCacheSizeBytes;
        this.b = maxCacheSizeBytes;
    }
}
