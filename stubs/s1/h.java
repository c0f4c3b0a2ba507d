// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (datatransport is not served), only the members the code uses; nothing here makes one.
package s1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Supplier;

/** An event store over SQLite. */
public abstract class h {

    /** The encoding of rows that name none; not set here. */
    public static i1.c_2 k;

    /** A source of wall-clock milliseconds. */
    public interface Clock {

        /** getTime(). */
        long a();
    }

    /** wallClock. */
    public Clock g;

    /** config. */
    public a_2 i;

    /** packageName. */
    public Supplier<String> j;

    /** getDb(). */
    public abstract SQLiteDatabase n();

    /** tryWithCursor(cursor, function): applies function to cursor and closes it. */
    public static Object u(Cursor cursor, f_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** inTransaction(function). */
    public abstract Object p(f_2 function);

    /** getTransportContextId(database, context). */
    public static Long o(SQLiteDatabase database, l1.j_2 context) {
        throw new UnsupportedOperationException();
    }

    /** recordLogEventDropped(count, reason, logSource). */
    public abstract void r(long count, metrics.DropReason reason, String logSource);
}
