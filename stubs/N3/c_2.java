// Stand-in: an R8 lambda holder of datatransport's SQLiteEventStore (not served): the cursor step of loadClientMetrics; only the members the code uses.
package N3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns log_event_dropped rows (log_source, reason, events_dropped_count) into the client
 * metrics: drop counts per source, the window since the last metrics upload, the store's size
 * and the app namespace. map collects the rows per source; builder receives the parts.
 */
public final class c_2 implements s1.f_2 {

    private final s1.h store;
    private final Map<String, List<o1.d>> map;
    private final a3.u_2 builder;

    /** kind picks the lambda of the merged holder; the code uses 5 (load client metrics). */
    public c_2(s1.h store, Map map, a3.u_2 builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    @Override
    public Object a(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            o1.c_2 reason = o1.c_2.forNumber(cursor.getInt(1));
            long count = cursor.getLong(2);
            map.computeIfAbsent(logSource, source -> new ArrayList<>()).add(new o1.d(count, reason));
        }
        for (Map.Entry<String, List<o1.d>> entry : map.entrySet()) {
            builder.h.add(new o1.e_2(entry.getKey(), Collections.unmodifiableList(entry.getValue())));
        }
        SQLiteDatabase database = store.n();
        Cursor state = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                new String[0]);
        try {
            long lastUpload = state.moveToNext() ? state.getLong(0) : 0L;
            builder.g = new o1.g(lastUpload, store.g.a());
        } finally {
            state.close();
        }
        long size = database.compileStatement("PRAGMA page_count").simpleQueryForLong()
                * database.compileStatement("PRAGMA page_size").simpleQueryForLong();
        builder.i = new o1.b_2(new o1.f_2(size, s1.a_2.f.a));
        builder.f = store.j.get();
        return new o1.a_2(builder.g, Collections.unmodifiableList(builder.h), builder.i, builder.f);
    }
}
