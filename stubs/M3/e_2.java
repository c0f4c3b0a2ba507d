// Stand-in: one R8-merged name for holders of a single value g: InputContentInfoCompat (g = its impl), firebase-messaging's token Store (g = SharedPreferences), the CCT backend's data encoder (g = O2.JsonDataEncoderBuilder); not served.
package M3;

/** Holds one value, which its users cast to what they expect. */
public final class e_2 {

    public Object g;
}
