// Bridge: com.android.volley.DefaultRetryPolicy, under the name the code uses (same as M.o_2: timeout given, Volley's default retries and backoff).
package compat;

public class RetryPolicy extends M.o_2 {

    public RetryPolicy(int initialTimeoutMs) {
        super(initialTimeoutMs);
    }
}
