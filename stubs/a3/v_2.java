// Stand-in: com.google.firebase.messaging.Store.Token (Firebase is not served), under the obfuscated name the code uses.
package a3;

/** A stored messaging token. */
public final class v_2 {

    /** The token. */
    public String token;

    /** encode(token, appVersion, timestamp); no token store is kept here. */
    public static String encode(long timestamp, String token, String appVersion) {
        throw new UnsupportedOperationException();
    }
}
