// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig (datatransport is not served), only the members the code uses.
package s1;

import store.StoreConfig;

/** Limits of the event store. */
public final class a_2 extends StoreConfig {

    /** DEFAULT: 10 MB, batches of 200, events kept 7 days, 80 KB inline per row. */
    public static final a_2 f = new a_2(10L * 1024 * 1024, 200, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    /** maxStorageSizeInBytes. */
    public final long a;

    /** eventCleanUpAge in milliseconds. */
    public final long d;

    /** maxBlobByteSizePerRow: larger payloads are split into event_payloads rows. */
    public final int e;

    public a_2(long maxStorageSizeInBytes, int loadBatchSize, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        super(loadBatchSize);
        this.a = maxStorageSizeInBytes;
        this.d = eventCleanUpAge;
        this.e = maxBlobByteSizePerRow;
    }
}
