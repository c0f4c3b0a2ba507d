// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl, under the name the code uses (alias of app.controller.WindowInsetsControllerHelper).
package app.statusbar;

public interface StatusBarController extends app.controller.WindowInsetsControllerHelper {
}
