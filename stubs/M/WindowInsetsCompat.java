// Bridge: androidx.core.view.WindowInsetsCompat, under the name the code uses (read as insets.mImpl.getInsets(type)).
package M;

/** A copy of the real WindowInsetsCompat whose field mImpl stands for its Impl. */
public class WindowInsetsCompat extends androidx.core.view.WindowInsetsCompat {

    public final Impl mImpl = new Impl();

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
    }

    public final class Impl {

        /** getInsets(typeMask) of the real insets (7 = system bars). */
        public D.Insets getInsets(int typeMask) {
            return new D.Insets(WindowInsetsCompat.this.getInsets(typeMask));
        }
    }
}
