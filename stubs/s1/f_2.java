// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function (datatransport is not served), under the name the code uses.
package s1;

/** A step the event store applies to a database or a cursor. */
public interface f_2 {

    /** apply(input). */
    Object apply(Object input);
}
