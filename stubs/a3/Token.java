// Stand-in: com.google.firebase.messaging.Store.Token (Firebase is not served).
package a3;

/** A stored messaging token. */
public final class Token {

    /** The token. */
    public String token;

    /** encode(token, appVersion, timestamp); no token store is kept here. */
    public static String encode(long timestamp, String token, String appVersion) {
        throw new UnsupportedOperationException();
    }
}
