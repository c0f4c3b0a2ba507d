// Bridge: com.android.volley.toolbox.JsonObjectRequest, under the name the code uses (same as request.JsonApiRequest).
package requests;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonApiRequest extends request.JsonApiRequest {

    public JsonApiRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
