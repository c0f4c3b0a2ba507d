// Bridge: com.android.volley.NetworkResponse, under the name the code uses (a copy of the response Volley delivered).
package network;

import com.android.volley.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(com.android.volley.NetworkResponse delivered) {
        super(delivered.statusCode, delivered.data, delivered.notModified, delivered.networkTimeMs,
                headersOf(delivered));
    }

    /** The response Volley delivered under this name, or null when there was none. */
    public static NetworkResponse of(com.android.volley.NetworkResponse delivered) {
        if (delivered == null || delivered instanceof NetworkResponse) {
            return (NetworkResponse) delivered;
        }
        return new NetworkResponse(delivered);
    }

    private static List<Header> headersOf(com.android.volley.NetworkResponse delivered) {
        if (delivered.allHeaders != null || delivered.headers == null) {
            return delivered.allHeaders;
        }
        List<Header> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : delivered.headers.entrySet()) {
            list.add(new Header(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
