// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl, under the name the code uses (alias of app.controller.WindowInsetsControllerHelper).
package insets;

public interface InsetsController extends app.controller.WindowInsetsControllerHelper {
}
