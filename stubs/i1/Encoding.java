// Stand-in: com.google.android.datatransport.Encoding (datatransport is not served), only the members the code uses.
package i1;

/** The name of the format an event payload is encoded in. */
public final class Encoding {

    /** name. */
    public final String a;

    public Encoding(String name) {
        // No null check, unlike the library, which throws NullPointerException for a null name.
        this.a = name;
    }
}
