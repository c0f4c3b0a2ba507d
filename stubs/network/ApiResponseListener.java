// Bridge: com.android.volley.Response.Listener<JSONObject>, under the name the code uses (implemented as onResponse; also usable where r0.l_2 is asked for).
package network;

import org.json.JSONObject;

public interface ApiResponseListener extends r0.l_2 {

    @Override
    void onResponse(JSONObject response);

    @Override
    default void i(JSONObject response) {
        onResponse(response);
    }
}
