// Stand-in: com.google.android.datatransport.runtime.EncodedPayload (datatransport is not served), only the members the code uses.
package l1;

/** An event's payload bytes together with their encoding. */
public final class l_2 {

    /** encoding. */
    public final i1.c_2 a;

    /** bytes. */
    public final byte[] b;

    public l_2(i1.c_2 encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
