// Stand-in: one R8-merged name for two datatransport classes (not served): CctTransportBackend.HttpRequest and TransportContext.Builder; only the members the code uses.
package B1;

import builders.ClipDataCompat;

import levels.Priority;

/**
 * As an HTTP request: h_2 = the URL, g_2 = the API key (may be null), i = the request body.
 * As a transport context builder: L(name) sets the backend, i = the priority, h_2 = the extras,
 * m() builds the context.
 */
public final class b_2 extends ClipDataCompat {

    public Object h_2;
    public Object g_2;
    public Object i;

    /** setBackendName(name). */
    public b_2 L(String name) {
        setBackendName(name);
        return this;
    }

    /** build(). */
    public l1.j_2 m() {
        priority = (Priority) i;
        extras = (byte[]) h_2;
        return build();
    }
}
