// Stand-in: androidx.concurrent.futures.AbstractResolvableFuture.Failure (package-private in the library), under the obfuscated name the code uses.
package q;

/** The value a future holds when it failed. */
public final class Failure {

    public final Throwable exception;

    public Failure(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
        this.exception = exception;
    }
}
