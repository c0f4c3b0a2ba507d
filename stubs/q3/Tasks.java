// Stand-in: GMS Tasks.forResult (not served).
package q3;

public interface Tasks {

    /** Tasks.forResult(result): a task already completed with the given result. */
    static R1.TaskImpl forResult(Object result) {
        R1.TaskImpl task = new R1.TaskImpl();
        task.setResult(result);
        return task;
    }
}
