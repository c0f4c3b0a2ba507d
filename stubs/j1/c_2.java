// Stand-in: com.google.android.datatransport.cct.CctTransportBackend (datatransport is not served), only the members the code uses.
package j1;

/** The CCT backend's settings: its JSON encoder and the read timeout of its uploads. */
public final class c_2 {

    /** dataEncoder: holds the O2.d encoder configuration in its field g. */
    public final M3.e_2 a;

    /** readTimeout in milliseconds. */
    public final int g_2;

    public c_2(int readTimeout) {
        this.a = new M3.e_2(new O2.d());
        this.g_2 = readTimeout;
    }
}
