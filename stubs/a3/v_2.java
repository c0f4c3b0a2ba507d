// Stand-in: com.google.firebase.messaging.Store.Token (Firebase is not served), under the obfuscated name the code uses.
package a3;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** A stored messaging token. */
public final class v_2 {

    /** The token. */
    public final String a;

    public v_2(String token) {
        this.a = token;
    }

    /** encode(token, appVersion, timestamp): the JSON text the store keeps, or null if it cannot be built. */
    public static String a(long timestamp, String token, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            Log.w("FirebaseMessaging", "Failed to encode token: " + e);
            return null;
        }
    }
}
