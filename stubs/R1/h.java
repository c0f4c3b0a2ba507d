// Stand-in: GMS Tasks com.google.android.gms.tasks.SuccessContinuation (not served), under the obfuscated name the code implements.
package R1;

public interface h {

    /** then(result): the task that follows a successful one. */
    p_2 then(Object result) throws Exception;
}
