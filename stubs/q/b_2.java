// Stand-in: androidx.concurrent.futures.AbstractResolvableFuture.Failure (package-private in the library), under the obfuscated name the code uses.
package q;

/** The value a future holds when it failed. */
public final class b_2 {

    public final Throwable exception;

    public b_2(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
        this.exception = exception;
    }
}
