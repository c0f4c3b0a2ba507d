// Stand-in: GMS Tasks com.google.android.gms.tasks.Task (not served); only the members the app's code calls.
package tasks;

/** A task that completes once, with a result or a failure. R1.TaskImpl is the implementation. */
public abstract class Task {

    /** Task.isSuccessful(): complete, not canceled and without a failure. */
    public abstract boolean isSuccessful();

    /** Task.getResult(): the result; throws when the task failed. */
    public abstract Object getResult();

    /** Task.addOnCompleteListener(listener): the listener hears of the completion on the main thread. */
    public abstract Task addOnCompleteListener(OnCompleteListener listener);
}
