// Stand-in: GMS Tasks com.google.android.gms.tasks.Continuation (not served), under the obfuscated name the code implements; tasks.Continuation is the other name of it.
package R1;

import tasks.Continuation;
import tasks.Task;

public interface a_2 extends Continuation {

    /** then(task). */
    Object then(p_2 task) throws Exception;

    @Override
    default Object then(Task task) throws Exception {
        return then((p_2) task);
    }
}
