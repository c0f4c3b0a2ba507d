// Stand-in: GMS Tasks com.google.android.gms.tasks.Continuation (not served), under the obfuscated name the code implements; tasks.TokenContinuation is the other name of it.
package R1;

import tasks.TokenContinuation;
import tasks.TokenResult;

public interface a_2 extends TokenContinuation {

    /** then(task). */
    Object then(p_2 task) throws Exception;

    @Override
    default Object then(TokenResult task) throws Exception {
        return then((p_2) task);
    }
}
