// Stand-in: GMS Tasks com.google.android.gms.tasks.OnCompleteListener (not served), under the name the code uses.
package tasks;

public interface TokenListener {

    /** OnCompleteListener.onComplete(task). */
    void onComplete(TokenResult task);
}
