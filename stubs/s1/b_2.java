// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent (datatransport is not served); the same event as store.StoredEvent.
package s1;

import store.StoredEvent;

public final class b_2 extends StoredEvent {

    public b_2(long id, l1.j_2 context, l1.i_2 event) {
        super(id, context, event);
    }
}
