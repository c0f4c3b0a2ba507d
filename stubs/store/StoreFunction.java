// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function (datatransport is not served), under the name the code uses.
package store;

/** A step the event store applies to a database or a cursor. */
public interface StoreFunction {

    Object apply(Object input);
}
