// Stand-in: GMS Tasks com.google.android.gms.tasks.RuntimeExecutionException (not served).
package R1;

/** Wraps the failure of a task whose result was asked for. */
public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
