// Stand-in: com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function (datatransport is not served), under the name TaskDispatcher uses.
package store;

/** The same step as s1.f_2, written apply(input); it can go wherever an s1.f_2 goes. */
public interface StoreFunction extends s1.f_2 {

    Object apply(Object input);

    @Override
    default Object a(Object input) {
        return apply(input);
    }
}
