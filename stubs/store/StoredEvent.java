// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent (datatransport is not served), under the name the code uses.
package store;

/** An event as read back from the store: its row id, its context and the event. */
public class StoredEvent {

    public final long id;
    public final l1.j_2 context;
    public final l1.i_2 record;

    public StoredEvent(long id, l1.j_2 context, l1.i_2 record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }
}
