// Bridge: androidx.concurrent.futures.AbstractResolvableFuture, under the obfuscated name the code uses; ATOMIC_HELPER and complete stand for its package-private internals and hand on to its public set/setException.
package q;

import androidx.concurrent.futures.AbstractResolvableFuture;

public abstract class g extends AbstractResolvableFuture<Object> {

    /** The value that stands for a null result (NULL in the library). */
    public static final Object NULL = new Object();

    /** ATOMIC_HELPER. */
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    /**
     * complete(future): wakes the waiters and runs the listeners. The library does that itself when
     * ATOMIC_HELPER.casValue sets the value, so nothing is left to do here.
     */
    public static void complete(g future) {
    }

    /** AbstractResolvableFuture.AtomicHelper. */
    public static class AtomicHelper {

        /**
         * casValue(future, expect, update): sets update (a q.b_2 failure, NULL or a value) if the
         * future's value is still expect. Values only go from unset (null) to set here.
         */
        public boolean casValue(g future, Object expect, Object update) {
            if (expect != null) {
                return false;
            }
            if (update instanceof b_2) {
                return future.setException(((b_2) update).exception);
            }
            return future.set(update == NULL ? null : update);
        }
    }
}
