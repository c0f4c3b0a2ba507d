// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig (datatransport is not served), under the name TaskDispatcher uses; the other limits are in s1.a_2.
package store;

/** Limits of the event store. */
public class StoreConfig {

    /** Most events read for one context in one load. */
    public int loadBatchSize;
}
