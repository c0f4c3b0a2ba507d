// Stand-in: datatransport's CctTransportBackend.HttpRequest (not served), only the members the code uses.
package B1;

public final class HttpRequest {

    public Object url;

    /** May be null. */
    public Object apiKey;

    public Object requestBody;
}
