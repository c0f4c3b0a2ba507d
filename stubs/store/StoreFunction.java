// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function (datatransport is not served), under the name TaskDispatcher uses.
package store;

/** The same step as s1.f_2; it can go wherever an s1.f_2 goes. */
public interface StoreFunction extends s1.f_2 {

    @Override
    Object apply(Object input);
}
