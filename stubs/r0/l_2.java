// Bridge: com.android.volley.Response.Listener<JSONObject>, under the name the code uses (i = onResponse).
package r0;

import com.android.volley.Response;

import org.json.JSONObject;

public interface l_2 extends Response.Listener<JSONObject> {

    /** onResponse under its obfuscated name. */
    void i(JSONObject response);

    @Override
    default void onResponse(JSONObject response) {
        i(response);
    }
}
