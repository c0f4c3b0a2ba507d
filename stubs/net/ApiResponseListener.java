// Bridge: com.android.volley.Response.Listener<JSONObject>, under the name the code uses (same as network.ApiResponseListener).
package net;

public interface ApiResponseListener extends network.ApiResponseListener {
}
