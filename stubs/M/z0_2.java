// Bridge: androidx.core.view.WindowInsetsCompat, under the name the code uses (read as insets.a.f(type)).
package M;

/** A copy of the real WindowInsetsCompat whose field a stands for its Impl. */
public class z0_2 extends androidx.core.view.WindowInsetsCompat {

    /** WindowInsetsCompat.mImpl as the code reads it. */
    public final Impl a = new Impl();

    public z0_2(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
    }

    public final class Impl {

        /** getInsets(typeMask) of the real insets (7 = system bars). */
        public D.e_2 f(int typeMask) {
            return new D.e_2(getInsets(typeMask));
        }
    }
}
