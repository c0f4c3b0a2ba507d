// Stand-in: datatransport's CctTransportBackend.HttpRequest (not served), only the members the code uses.
package B1;

/** h_2 = the URL, g_2 = the API key (may be null), i = the request body. */
public final class b_2 {

    public Object h_2;
    public Object g_2;
    public Object i;
}
