// Bridge: androidx.core.view.ViewCompat, under the name the code uses (alias of M.ViewCompat; viewMap is inherited).
package compat;

public class ViewInsetsHelper extends M.ViewCompat {
}
