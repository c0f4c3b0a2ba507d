// Bridge: com.android.volley.DefaultRetryPolicy, under the name the code uses; R8 dropped the constant arguments, so new o_2(timeout) keeps Volley's default retries and backoff.
package M;

import com.android.volley.DefaultRetryPolicy;

public class o_2 extends DefaultRetryPolicy {

    public o_2(int initialTimeoutMs) {
        super(initialTimeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
