// Stand-in: GMS Tasks com.google.android.gms.tasks.Continuation (not served); named TaskContinuation beside tasks.Continuation, the other name of it.
package R1;

import tasks.Continuation;
import tasks.Task;

public interface TaskContinuation extends Continuation {

    /** then(task). */
    Object then(TaskImpl task) throws Exception;

    @Override
    default Object then(Task task) throws Exception {
        return then((TaskImpl) task);
    }
}
