// Stand-in: GMS Tasks com.google.android.gms.tasks.RuntimeExecutionException (not served), under the name the code uses.
package R1;

/** Wraps the failure of a task whose result was asked for. */
public class g extends RuntimeException {

    public g(Throwable cause) {
        super(cause);
    }
}
