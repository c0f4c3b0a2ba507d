// Bridge: com.android.volley.VolleyError, under the name the code uses (f = networkResponse).
package r0;

import com.android.volley.VolleyError;

public class m_2 extends network.ApiError {
    /** The delivered error's response (VolleyError.networkResponse), or null. */
    public final g f;

    public m_2(VolleyError delivered) {
        super(delivered);
        this.f = g.of(delivered.networkResponse);
    }

    /** The error Volley delivered, under this name; null stays null. */
    public static m_2 of(VolleyError delivered) {
        if (delivered == null || delivered instanceof m_2) {
            return (m_2) delivered;
        }
        return new m_2(delivered);
    }
}
