// Stand-in: GMS Tasks com.google.android.gms.tasks.Continuation (not served).
package tasks;

public interface Continuation {

    /** Continuation.then(task): turns the finished task into the next result. */
    Object then(Task task) throws Exception;
}
