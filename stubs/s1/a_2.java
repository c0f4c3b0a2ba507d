// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig (datatransport is not served), only the members the code uses.
package s1;

import store.StoreConfig;

/** Limits of the event store. */
public final class a_2 extends StoreConfig {

    /** DEFAULT; not set here. */
    public static a_2 f;

    /** maxStorageSizeInBytes. */
    public long a;

    /** eventCleanUpAge in milliseconds. */
    public long d;

    /** maxBlobByteSizePerRow. */
    public int e;
}
