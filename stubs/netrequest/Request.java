// Bridge: com.android.volley.Request, under the name the code uses; every request the code keeps under this name is a JSON object request, so it stands on JsonObjectRequest.
package netrequest;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class Request extends JsonObjectRequest {
    /** Request.mRetryPolicy as the code writes it; Volley reads it through getRetryPolicy(). */
    public RetryPolicy retryPolicy;
    /** Request.mShouldCache as the code writes it; handed to Volley when the request is queued. */
    public boolean shouldCache = true;

    public Request(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                   Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }

    /** RequestQueue.add calls this first, before it reads shouldCache() (which is final). */
    @Override
    public com.android.volley.Request<?> setRequestQueue(RequestQueue requestQueue) {
        if (!shouldCache) {
            setShouldCache(false);
        }
        return super.setRequestQueue(requestQueue);
    }
}
