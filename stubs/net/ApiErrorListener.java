// Bridge: com.android.volley.Response.ErrorListener, under the name the code uses (onErrorResponse takes net.ApiError).
package net;

public interface ApiErrorListener extends network.ApiErrorListener {

    void onErrorResponse(ApiError error);

    @Override
    default void onErrorResponse(network.ApiError error) {
        onErrorResponse(ApiError.of(error));
    }
}
