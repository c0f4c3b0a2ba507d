// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl, under the name the code uses (alias of q3.j_2, root of the other aliases).
package app.controller;

public interface WindowInsetsControllerHelper extends q3.j_2 {

    /** setAppearanceLightStatusBars(light) */
    default void setLightStatusBars(boolean light) {
        I(light);
    }
}
