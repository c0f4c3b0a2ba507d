// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl (the status-bar part), under the name the code uses; the optimiser also merged GMS Tasks.forResult into this name as n(...).
package q3;

/** The declared type of the window insets controller aliases M.A0_2, M.B0_2 and M.C0_2. */
public interface j_2 {

    /** setAppearanceLightStatusBars(light), done through the real WindowInsetsControllerCompat. */
    void I(boolean light);

    /** Tasks.forResult(result): a task already completed with the given result. */
    static R1.p_2 n(Object result) {
        R1.p_2 task = new R1.p_2();
        task.setResult(result);
        return task;
    }
}
