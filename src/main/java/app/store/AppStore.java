package app.store;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import x0.l_2;
import x0.x_2;

/**
 * Final fields keep the same instances for the lifetime of each AppStore.
 */
public final class AppStore {
   public final p.b_2 entries = new p.b_2();
   /**
    * Holds null until something sets it, so readers must handle that case.
    */
   public final AtomicReference reference = new AtomicReference();
   // Placeholder entry built only from Object types
   public static final x_2 EMPTY_CONFIG = new x_2(Object.class, Object.class, Object.class, Collections.singletonList(new l_2(Object.class, Object.class, Object.class, Collections.emptyList(), new J0.c_2(0), null)), null);
}
