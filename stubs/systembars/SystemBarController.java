// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl, under the name the code uses (alias of app.controller.WindowInsetsControllerHelper).
package systembars;

public interface SystemBarController extends app.controller.WindowInsetsControllerHelper {
}
