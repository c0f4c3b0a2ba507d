// Stand-in: GMS Tasks com.google.android.gms.tasks.OnCompleteListener (not served).
package tasks;

public interface OnCompleteListener {

    /** OnCompleteListener.onComplete(task). */
    void onComplete(Task task);
}
