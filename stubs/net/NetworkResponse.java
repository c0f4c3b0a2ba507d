// Bridge: com.android.volley.NetworkResponse, under the name the code uses (same as network.NetworkResponse).
package net;

public class NetworkResponse extends network.NetworkResponse {

    public NetworkResponse(com.android.volley.NetworkResponse delivered) {
        super(delivered);
    }

    /** The response Volley delivered under this name, or null when there was none. */
    public static NetworkResponse of(com.android.volley.NetworkResponse delivered) {
        if (delivered == null || delivered instanceof NetworkResponse) {
            return (NetworkResponse) delivered;
        }
        return new NetworkResponse(delivered);
    }
}
