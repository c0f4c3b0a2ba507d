// Stand-in: GMS Tasks com.google.android.gms.tasks.Continuation (not served), under the obfuscated name the code implements (g = then); tasks.TokenContinuation is the other name of it.
package R1;

import tasks.TokenContinuation;
import tasks.TokenResult;

public interface a_2 extends TokenContinuation {

    /** then(task). */
    Object g(p_2 task) throws Exception;

    @Override
    default Object then(TokenResult task) throws Exception {
        return g((p_2) task);
    }
}
