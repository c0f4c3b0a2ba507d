// Bridge: com.android.volley.Response.ErrorListener, under the name the code uses (h = onErrorResponse).
package r0;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface k_2 extends Response.ErrorListener {

    /** onErrorResponse under its obfuscated name. */
    void h(m_2 error);

    /** Volley delivers a plain VolleyError; it is handed on as m_2. */
    @Override
    default void onErrorResponse(VolleyError error) {
        h(m_2.of(error));
    }
}
