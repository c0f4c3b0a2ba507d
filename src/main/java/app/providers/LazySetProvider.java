/*
 * On first get, gathers every provider's value into one set, then drops the providers and returns
 * a read-only view of that set.
 */
package app.providers;

import inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Provider {
  public volatile Set<Provider> providers;
  public volatile Set<Object> values;

  @Override
  public final Object get() {
    if (values == null) {
      synchronized (this) {
        // Double-checked under the object lock so the providers run only once; duplicate values
        // collapse into one entry.
        if (values == null) {
          Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (Provider provider : providers) {
              Object newValue = provider.get();
              set.add(newValue);
            }
            providers = null;
          }
          values = set;
        }
      }
    }
    return Collections.unmodifiableSet(values);
  }
}
