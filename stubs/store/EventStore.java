// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (datatransport is not served), under the name TaskDispatcher uses; the store itself is s1.h.
package store;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.StringJoiner;

/** The event store under the names TaskDispatcher gives its members. */
public abstract class EventStore extends s1.h {

    public StoreConfig config;

    public abstract SQLiteDatabase getDatabase();

    /** Adds count events dropped for reason to the drops of logSource. */
    public abstract void recordDropped(long count, metrics.DropReason reason, String logSource);

    /** "(1,2,3)": the ids for an IN clause. */
    public static String joinIds(Iterable<Long> ids) {
        StringJoiner joined = new StringJoiner(",", "(", ")");
        for (Long id : ids) {
            joined.add(id.toString());
        }
        return joined.toString();
    }

    /** At most maxEvents events of context. */
    public abstract ArrayList<StoredEvent> loadEvents(SQLiteDatabase database, l1.j_2 context, int maxEvents);
}
