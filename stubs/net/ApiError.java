// Bridge: com.android.volley.VolleyError, under the name the code uses (same as network.ApiError).
package net;

import com.android.volley.VolleyError;

public class ApiError extends network.ApiError {
    /** The delivered error's response, or null when no response came. */
    public final NetworkResponse networkResponse;

    public ApiError(VolleyError delivered) {
        super(delivered);
        this.networkResponse = NetworkResponse.of(delivered.networkResponse);
    }

    /** The error Volley delivered, under this name; null stays null. */
    public static ApiError of(VolleyError delivered) {
        if (delivered == null || delivered instanceof ApiError) {
            return (ApiError) delivered;
        }
        return new ApiError(delivered);
    }
}
