// Bridge: androidx.concurrent.futures.ResolvableFuture (final in the library, so a concrete AbstractResolvableFuture through q.g), under the name the code uses.
package concurrent;

/** A future that the code completes through q.g.ATOMIC_HELPER and q.g.complete (futures.Futures). */
public class ResolvableFuture extends q.g {
}
