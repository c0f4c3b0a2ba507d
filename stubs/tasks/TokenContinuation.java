// Stand-in: GMS Tasks com.google.android.gms.tasks.Continuation (not served), under the name the code uses.
package tasks;

public interface TokenContinuation {

    /** Continuation.then(task): turns the finished task into the next result. */
    Object then(TokenResult task) throws Exception;
}
