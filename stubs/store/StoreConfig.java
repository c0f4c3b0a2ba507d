// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig (datatransport is not served), only the members the code uses.
package store;

/** Limits of the event store. */
public class StoreConfig {

    /** Not set here. */
    public static StoreConfig DEFAULT;

    public long maxStorageSizeInBytes;

    /** Most events read for one context in one load. */
    public int loadBatchSize;

    /** In milliseconds. */
    public long eventCleanUpAge;

    public int maxBlobByteSizePerRow;
}
