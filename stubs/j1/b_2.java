// Stand-in: com.google.android.datatransport.cct.CctTransportBackend.HttpResponse (datatransport is not served), only the members the code uses.
package j1;

import java.net.URL;

/** The outcome of one upload. */
public final class b_2 {

    /** code: the HTTP status. */
    public final int a;

    /** redirectUrl (null unless redirected). */
    public final URL b;

    /** nextRequestMillis. */
    public final long c;

    public b_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.a = code;
        this.b = redirectUrl;
        this.c = nextRequestMillis;
    }
}
