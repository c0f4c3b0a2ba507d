// Bridge: a concrete androidx.concurrent.futures.AbstractResolvableFuture, under the name the code uses; the class is J2.h.
package concurrent;

public class PoolTaskExecutor extends J2.h {
}
