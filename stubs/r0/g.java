// Bridge: com.android.volley.NetworkResponse, under the name the code uses (b = data).
package r0;

public class g extends network.NetworkResponse {
    /** The response body (NetworkResponse.data). */
    public final byte[] b;

    public g(com.android.volley.NetworkResponse delivered) {
        super(delivered);
        this.b = data;
    }

    /** The response Volley delivered under this name, or null when there was none. */
    public static g of(com.android.volley.NetworkResponse delivered) {
        if (delivered == null || delivered instanceof g) {
            return (g) delivered;
        }
        return new g(delivered);
    }
}
