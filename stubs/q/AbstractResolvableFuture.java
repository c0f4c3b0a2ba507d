// Bridge: androidx.concurrent.futures.AbstractResolvableFuture, under the obfuscated name the code uses; ATOMIC_HELPER and complete stand for its package-private internals and hand on to its public set/setException.
package q;


public abstract class AbstractResolvableFuture extends androidx.concurrent.futures.AbstractResolvableFuture<Object> {

    /** The value that stands for a null result (NULL in the library). */
    public static final Object NULL = new Object();

    /** ATOMIC_HELPER. */
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    /**
     * complete(future): wakes the waiters and runs the listeners. The library does that itself when
     * ATOMIC_HELPER.casValue sets the value, so nothing is left to do here.
     */
    public static void complete(AbstractResolvableFuture future) {
    }

    /** AbstractResolvableFuture.AtomicHelper. */
    public static class AtomicHelper {

        /**
         * casValue(future, expect, update): sets update (a q.Failure failure, NULL or a value) if the
         * future's value is still expect. Values only go from unset (null) to set here.
         */
        public boolean casValue(AbstractResolvableFuture future, Object expect, Object update) {
            // Any non-null expect fails here, while the library's compare-and-set can replace a
            // pending value such as a SetFuture.
            if (expect != null) {
                return false;
            }
            if (update instanceof Failure) {
                return future.setException(((Failure) update).exception);
            }
            return future.set(update == NULL ? null : update);
        }
    }
}
