// Stand-in: com.google.android.datatransport.runtime.EncodedPayload (datatransport is not served), only the members the code uses.
package l1;

/** An event's payload bytes together with their encoding. */
public final class EncodedPayload {

    /** encoding. */
    public final i1.Encoding a;

    /** bytes. */
    public final byte[] b;

    public EncodedPayload(i1.Encoding encoding, byte[] bytes) {
        // Takes nulls; the library throws NullPointerException for either argument.
        this.a = encoding;
        this.b = bytes;
    }
}
