// Bridge: com.android.volley.Response.ErrorListener, under the name the code uses (onErrorResponse takes network.ApiError; also usable where r0.k_2 is asked for).
package network;

import com.android.volley.VolleyError;

import r0.m_2;

public interface ApiErrorListener extends r0.k_2 {

    void onErrorResponse(ApiError error);

    /** Volley delivers a plain VolleyError; it is handed on as ApiError. */
    @Override
    default void onErrorResponse(VolleyError error) {
        onErrorResponse(ApiError.of(error));
    }

    @Override
    default void h(m_2 error) {
        onErrorResponse((ApiError) error);
    }
}
