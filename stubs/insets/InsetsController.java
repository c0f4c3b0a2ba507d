// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl (package-private in core), under the name the code uses; compat.LegacyInsetsController, Api26InsetsController and Api30InsetsController are its levels.
package insets;

public interface InsetsController {

    /** setAppearanceLightStatusBars(light), done through the real WindowInsetsControllerCompat. */
    void setLightStatusBars(boolean light);
}
