// Bridge: androidx.core.view.ViewCompat, under the name the code uses (alias of M.T_2; a is inherited).
package app.insets;

public class ViewCompat extends M.T_2 {
}
