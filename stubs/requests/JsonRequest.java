// Bridge: com.android.volley.toolbox.JsonObjectRequest, under the name the code uses (same as s0.e_2).
package requests;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonRequest extends s0.e_2 {

    public JsonRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
