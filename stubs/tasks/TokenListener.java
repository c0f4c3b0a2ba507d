// Stand-in: GMS Tasks com.google.android.gms.tasks.OnCompleteListener (not served), under the name the code uses.
package tasks;

/**
 * The task calls onComplete. The app's TokenCallback names that method onTokenReady, so a
 * listener that does not override onComplete hears it there.
 */
public interface TokenListener {

    /** OnCompleteListener.onComplete(task). */
    default void onComplete(TokenResult task) {
        onTokenReady(task);
    }

    /** onComplete under the name TokenCallback gives it. */
    default void onTokenReady(TokenResult task) {
    }
}
