// Stand-in: GMS Tasks com.google.android.gms.tasks.OnCompleteListener (not served), under the obfuscated name the code implements; tasks.TokenListener is the other name of it.
package R1;

import tasks.TokenListener;
import tasks.TokenResult;

public interface d extends TokenListener {

    /** onComplete(task). */
    void onComplete(p_2 task);

    @Override
    default void onComplete(TokenResult task) {
        onComplete((p_2) task);
    }
}
