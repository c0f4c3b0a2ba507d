// Bridge: com.android.volley.toolbox.JsonObjectRequest, under the name the code uses (e = getHeaders, p = mRetryPolicy, n = mShouldCache).
package s0;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

import java.util.Map;

public class e_2 extends http.ApiRequest {
    /** Request.mRetryPolicy as the code writes it; Volley reads it through getRetryPolicy(). */
    public RetryPolicy p;
    /** Request.mShouldCache as the code writes it; handed to Volley when the request is queued. */
    public boolean n = true;

    public e_2(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
               Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    /** getHeaders() under its obfuscated name; subclasses override this one. */
    public Map<String, String> e() throws AuthFailureError {
        return super.getHeaders();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return e();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return p != null ? p : super.getRetryPolicy();
    }

    @Override
    public com.android.volley.Request<?> setRequestQueue(RequestQueue requestQueue) {
        if (!n) {
            setShouldCache(false);
        }
        return super.setRequestQueue(requestQueue);
    }
}
