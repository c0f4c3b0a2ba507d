// Bridge: androidx.core.graphics.Insets, under the name the code uses (alias of D.Insets).
package graphics;

public class Insets extends D.Insets {

    public Insets(androidx.core.graphics.Insets insets) {
        super(insets);
    }
}
