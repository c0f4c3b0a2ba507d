// Bridge: androidx.concurrent.futures.ResolvableFuture (final in the library, so a concrete AbstractResolvableFuture through q.AbstractResolvableFuture), under the name the code uses.
package concurrent;

/** A future that the code completes through q.AbstractResolvableFuture.ATOMIC_HELPER and q.AbstractResolvableFuture.complete (futures.Futures). */
public class ResolvableFuture extends q.AbstractResolvableFuture {
}
