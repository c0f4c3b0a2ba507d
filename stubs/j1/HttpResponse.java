// Stand-in: com.google.android.datatransport.cct.CctTransportBackend.HttpResponse (datatransport is not served), only the members the code uses.
package j1;

import java.net.URL;

/** The outcome of one upload. */
public final class HttpResponse {

    /** code: the HTTP status. */
    public final int code;

    /** redirectUrl (null unless redirected). */
    public final URL redirectUrl;

    /** nextRequestMillis. */
    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
