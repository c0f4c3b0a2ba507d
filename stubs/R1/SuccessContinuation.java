// Stand-in: GMS Tasks com.google.android.gms.tasks.SuccessContinuation (not served).
package R1;

public interface SuccessContinuation {

    /** then(result): the task that follows a successful one. */
    TaskImpl then(Object result) throws Exception;
}
