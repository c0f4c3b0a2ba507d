// Bridge: com.android.volley.Request, under the name the code uses (same as requests.BaseRequest).
package request;

import com.android.volley.Response;

import org.json.JSONObject;

public class BaseRequest extends requests.BaseRequest {

    public BaseRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
