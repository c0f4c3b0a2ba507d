// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata (datatransport is not served), under the name TaskDispatcher uses.
package store;

/** One event_metadata row: a name and its value. */
public final class MetadataEntry {

    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
