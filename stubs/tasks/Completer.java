// Stand-in: GMS Tasks com.google.android.gms.tasks.TaskCompletionSource (not served), under the name the code uses.
package tasks;

/** Owns a task and completes it. */
public class Completer {

    /** The task this source completes (getTask()). */
    public final R1.TaskImpl task = new R1.TaskImpl();

    /** TaskCompletionSource.setResult(result). */
    public void complete(Object result) {
        task.setResult(result);
    }

    /** TaskCompletionSource.trySetResult(result): false if the task is already complete. */
    public boolean c(Object result) {
        return task.trySetResult(result);
    }
}
