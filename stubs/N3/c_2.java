// Stand-in: an R8 lambda holder of datatransport's SQLiteEventStore (not served): the cursor step of loadClientMetrics; only the members the code uses.
package N3;

import java.util.Map;

/** The step that turns log_event_dropped rows into client metrics; it needs a store, and nothing here makes one. */
public final class c_2 implements store.StoreFunction {

    /**
     * Keeps none of its arguments, and apply always throws instead of turning the cursor rows into
     * metrics.
     */
    public c_2(store.EventStore store, Map map, a3.ClientMetricsBuilder builder, int kind) {
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException();
    }
}
