// Bridge: com.android.volley.Request, under the name the code uses (same as request.BaseRequest).
package http;

import com.android.volley.Response;

import org.json.JSONObject;

public class ApiRequest extends request.BaseRequest {

    public ApiRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
