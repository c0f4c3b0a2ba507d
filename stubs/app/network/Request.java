// Bridge: com.android.volley.Request, under the name the code uses (same as netrequest.Request).
package app.network;

import com.android.volley.Response;

import org.json.JSONObject;

public class Request extends netrequest.Request {

    public Request(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
