// Stand-in: com.google.android.datatransport.cct.CctTransportBackend (datatransport is not served), only the members the code uses.
package j1;

/** The CCT backend's settings. */
public final class CctTransportBackend {

    /** dataEncoder: holds the O2.JsonDataEncoderBuilder encoder configuration in its field g. */
    public M3.e_2 dataEncoder;

    /** readTimeout in milliseconds. */
    public int readTimeout;
}
