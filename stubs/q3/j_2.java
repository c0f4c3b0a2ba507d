// Stand-in: GMS Tasks.forResult (not served), under the obfuscated name the optimiser merged it into.
package q3;

public interface j_2 {

    /** Tasks.forResult(result): a task already completed with the given result. */
    static R1.p_2 forResult(Object result) {
        R1.p_2 task = new R1.p_2();
        task.setResult(result);
        return task;
    }
}
