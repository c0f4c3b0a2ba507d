// Bridge: com.android.volley.DefaultRetryPolicy, under the name the code uses (same as M.o_2: timeout given, Volley's default retries and backoff).
package policy;

public class RetryConfig extends M.o_2 {

    public RetryConfig(int initialTimeoutMs) {
        super(initialTimeoutMs);
    }
}
