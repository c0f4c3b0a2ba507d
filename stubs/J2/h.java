// Bridge: a concrete androidx.concurrent.futures.AbstractResolvableFuture (through q.g), under the obfuscated name the code uses.
package J2;

/** A future that the code completes through q.g.k and q.g.c. */
public class h extends q.g {
}
