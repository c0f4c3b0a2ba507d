// Bridge: com.android.volley.VolleyError, under the name the code uses (carries the error Volley delivered).
package network;

import com.android.volley.VolleyError;

public class ApiError extends VolleyError {
    /** The delivered error's response, or null when no response came. */
    public final NetworkResponse networkResponse;
    /** The same response, under the second name the code reads. */
    public final NetworkResponse response;

    private final VolleyError delivered;

    public ApiError(VolleyError delivered) {
        super(delivered.networkResponse);
        this.delivered = delivered;
        this.networkResponse = NetworkResponse.of(delivered.networkResponse);
        this.response = this.networkResponse;
        setStackTrace(delivered.getStackTrace());
    }

    /** The error Volley delivered, under this name; null stays null. */
    public static ApiError of(VolleyError delivered) {
        if (delivered == null || delivered instanceof ApiError) {
            return (ApiError) delivered;
        }
        return new ApiError(delivered);
    }

    @Override
    public String getMessage() {
        return delivered.getMessage();
    }

    @Override
    public synchronized Throwable getCause() {
        return delivered.getCause();
    }

    @Override
    public long getNetworkTimeMs() {
        return delivered.getNetworkTimeMs();
    }

    @Override
    public String toString() {
        return delivered.toString();
    }
}
