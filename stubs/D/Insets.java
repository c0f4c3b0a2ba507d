// Bridge: androidx.core.graphics.Insets (a value copy, the real class is final), under the name the code uses.
package D;

public class Insets {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(androidx.core.graphics.Insets insets) {
        this.left = insets.left;
        this.top = insets.top;
        this.right = insets.right;
        this.bottom = insets.bottom;
    }
}
