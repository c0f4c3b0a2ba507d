// Bridge: androidx.core.view.WindowInsetsCompat, under the name the code uses (read as insets.impl.getInsets(type)).
package support;

/** A copy of the real WindowInsetsCompat whose field impl stands for its Impl. */
public class InsetsCompat extends androidx.core.view.WindowInsetsCompat {

    public final Impl impl = new Impl();

    public InsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
    }

    public final class Impl {

        /** getInsets(typeMask) of the real insets (7 = system bars). */
        public graphics.Insets getInsets(int typeMask) {
            return new graphics.Insets(InsetsCompat.this.getInsets(typeMask));
        }
    }
}
