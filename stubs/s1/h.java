// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (datatransport is not served), only the members the code uses; instances are made as store.EventStore.
package s1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.function.Supplier;

/** An event store over SQLite: events, their payload chunks and metadata, contexts and drop counts. */
public abstract class h {

    /** The encoding assumed for rows that name none. */
    public static final i1.c_2 k = new i1.c_2("proto");

    /** A source of wall-clock milliseconds. */
    public interface Clock {

        /** getTime(). */
        long a();
    }

    /** wallClock. */
    public final Clock g;

    /** config. */
    public final a_2 i;

    /** packageName (the app namespace of the metrics). */
    public final Supplier<String> j;

    private final Schema schema;

    /** databaseName may be null for a store in memory. */
    protected h(Context context, String databaseName, Clock wallClock, a_2 config, Supplier<String> packageName) {
        this.g = wallClock;
        this.i = config;
        this.j = packageName;
        this.schema = new Schema(context, databaseName, wallClock);
    }

    /** getDb(). */
    public final SQLiteDatabase n() {
        return schema.getWritableDatabase();
    }

    /** tryWithCursor(cursor, function): applies function to cursor and closes it. */
    public static Object u(Cursor cursor, f_2 function) {
        try {
            return function.a(cursor);
        } finally {
            cursor.close();
        }
    }

    /** inTransaction(function): applies function to the database in one transaction. */
    public final Object p(f_2 function) {
        SQLiteDatabase database = n();
        database.beginTransaction();
        try {
            Object result = function.a(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** getTransportContextId(database, context): the row id of the context, null if it has none. */
    public static Long o(SQLiteDatabase database, l1.j_2 context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(context.a);
        args.add(String.valueOf(v1.a_2.a(context.c)));
        if (context.b != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.b, 0));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        return (Long) u(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** recordLogEventDropped(count, reason, logSource): adds count to the drops of that source and reason. */
    public final void r(long count, o1.c_2 reason, String logSource) {
        p(input -> {
            SQLiteDatabase database = (SQLiteDatabase) input;
            String[] key = {logSource, String.valueOf(reason.number)};
            boolean known = (Boolean) u(database.rawQuery(
                    "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key),
                    c -> ((Cursor) c).getCount() > 0);
            if (known) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.number});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }

    /** The tables of the store, made on first use. */
    private static final class Schema extends SQLiteOpenHelper {

        private final Clock clock;

        Schema(Context context, String name, Clock clock) {
            super(context, name, null, 1);
            this.clock = clock;
        }

        @Override
        public void onConfigure(SQLiteDatabase database) {
            database.setForeignKeyConstraintsEnabled(true);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                    + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
            database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras"
                    + " ON transport_contexts(backend_name, priority, extras)");
            database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                    + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                    + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT,"
                    + " inline BOOLEAN NOT NULL DEFAULT 1,"
                    + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX events_backend_id ON events(context_id)");
            database.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                    + " name TEXT NOT NULL, value TEXT NOT NULL,"
                    + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
            database.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                    + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id),"
                    + " FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
            database.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL,"
                    + " reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL,"
                    + " PRIMARY KEY (log_source, reason))");
            database.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
            database.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.a()});
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    }
}
