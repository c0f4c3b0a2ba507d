// Stand-in: com.google.firebase.components.Lazy (Firebase is not served), under the name the code uses.
package app.providers;

import inject.Provider;

/** Asks the provider once, on the first get(), and keeps the instance. */
public final class Lazy implements Provider {

    private static final Object UNINITIALIZED = new Object();

    private volatile Object instance = UNINITIALIZED;
    private volatile Provider provider;

    public Lazy(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
