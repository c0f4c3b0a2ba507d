// Bridge: androidx.core.view.ViewCompat, under the name the code uses (alias of M.T_2; setOnApplyWindowInsetsListener is inherited).
package app.insets;

public class WindowInsetsHelper extends M.T_2 {
}
