// Bridge: androidx.core.graphics.Insets (a value copy, the real class is final), under the name the code uses.
package D;

/** left, top, right and bottom of a real Insets, read by the code as a, b, c and d_2. */
public final class e_2 {

    public final int a;
    public final int b;
    public final int c;
    public final int d_2;

    public e_2(androidx.core.graphics.Insets insets) {
        this.a = insets.left;
        this.b = insets.top;
        this.c = insets.right;
        this.d_2 = insets.bottom;
    }
}
