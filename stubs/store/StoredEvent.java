// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent (datatransport is not served), under the name the code uses.
package store;

/** An event as read back from the store: its row id, its context and the event. */
public class StoredEvent {

    public final long id;
    public final transport.EventContext context;
    public final transport.EventRecord record;

    public StoredEvent(long id, transport.EventContext context, transport.EventRecord record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }
}
