// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (datatransport is not served), only the members the code uses; nothing here makes one.
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.StringJoiner;
import java.util.function.Supplier;

/** An event store over SQLite. */
public abstract class EventStore {

    /** The encoding of rows that name none; not set here. */
    public static i1.Encoding PROTOBUF_ENCODING;

    /** A source of wall-clock milliseconds. */
    public interface Clock {

        long getTime();
    }

    public Clock wallClock;

    public StoreConfig config;

    public Supplier<String> packageName;

    public abstract SQLiteDatabase getDb();

    /** Applies function to cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public abstract Object inTransaction(StoreFunction function);

    public static Long getTransportContextId(SQLiteDatabase database, transport.EventContext context) {
        // This stub always throws, unlike SQLiteEventStore, which looks the context up in its
        // transport_contexts table and returns its row id, or null when there is none.
        throw new UnsupportedOperationException();
    }

    /** Adds count events dropped for reason to the drops of logSource. */
    public abstract void recordLogEventDropped(long count, metrics.DropReason reason, String logSource);

    /** "(1,2,3)": the ids for an IN clause. */
    public static String joinIds(Iterable<Long> ids) {
        StringJoiner joined = new StringJoiner(",", "(", ")");
        for (Long id : ids) {
            joined.add(id.toString());
        }
        return joined.toString();
    }

    /** At most maxEvents events of context. */
    public abstract ArrayList<StoredEvent> loadEvents(SQLiteDatabase database, transport.EventContext context, int maxEvents);
}
