// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (datatransport is not served), under the name TaskDispatcher uses; the store itself is s1.h.
package store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Supplier;

/** The event store; make stores as this class, so both names of it can be used on one. */
public final class EventStore extends s1.h {

    public final StoreConfig config;

    public EventStore(Context context, String databaseName, Clock wallClock, s1.a_2 config,
            Supplier<String> packageName) {
        super(context, databaseName, wallClock, config, packageName);
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return n();
    }

    /** Adds count events dropped for reason to the drops of logSource. */
    public void recordDropped(long count, metrics.DropReason reason, String logSource) {
        r(count, reason.reason(), logSource);
    }

    /** "(1,2,3)": the ids for an IN clause. */
    public static String joinIds(Iterable<Long> ids) {
        StringBuilder joined = new StringBuilder("(");
        Iterator<Long> iterator = ids.iterator();
        while (iterator.hasNext()) {
            joined.append(iterator.next().longValue());
            if (iterator.hasNext()) {
                joined.append(',');
            }
        }
        return joined.append(')').toString();
    }

    /** At most maxEvents events of context, without their metadata. */
    public ArrayList<StoredEvent> loadEvents(SQLiteDatabase database, l1.j_2 context, int maxEvents) {
        ArrayList<StoredEvent> events = new ArrayList<>();
        Long contextId = o(database, context);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = database.query("events",
                new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                        "code", "inline"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(maxEvents));
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                S0.D0_2 builder = new S0.D0_2();
                builder.f = new HashMap<>();
                builder.a = cursor.getString(1);
                builder.d_2 = cursor.getLong(2);
                builder.e = cursor.getLong(3);
                String encodingName = cursor.getString(4);
                i1.c_2 encoding = encodingName == null ? k : new i1.c_2(encodingName);
                byte[] bytes = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readChunks(database, id);
                builder.c = new l1.l_2(encoding, bytes);
                if (!cursor.isNull(6)) {
                    builder.b = cursor.getInt(6);
                }
                events.add(new s1.b_2(id, context, builder.d()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** The payload of a non-inline event, put back together from its event_payloads rows. */
    private static byte[] readChunks(SQLiteDatabase database, long eventId) {
        Cursor cursor = database.query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
        try {
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                payload.write(chunk, 0, chunk.length);
            }
            return payload.toByteArray();
        } finally {
            cursor.close();
        }
    }
}
