// Bridge: the statics of androidx.concurrent.futures.AbstractResolvableFuture (NULL, ATOMIC_HELPER, complete), under the names the code uses; they hand on to q.AbstractResolvableFuture.
package futures;

public final class Futures {

    /** NULL: stored in place of a null result. */
    public static final Object NULL_SENTINEL = q.AbstractResolvableFuture.NULL;

    /** ATOMIC_HELPER. */
    public static final Updater UPDATER = new Updater();

    private Futures() {
    }

    /** complete(future). */
    public static void complete(q.AbstractResolvableFuture future) {
        q.AbstractResolvableFuture.complete(future);
    }

    /** AtomicHelper, with casValue under the name the code uses. */
    public static final class Updater extends q.AbstractResolvableFuture.AtomicHelper {

        public boolean compareAndSetValue(q.AbstractResolvableFuture future, Object expect, Object update) {
            return casValue(future, expect, update);
        }
    }
}
