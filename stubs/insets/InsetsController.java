// Bridge: androidx.core.view.WindowInsetsControllerCompat.Impl, under the name the code uses (alias of InsetsControllerBase).
package insets;

public interface InsetsController extends InsetsControllerBase {
}
