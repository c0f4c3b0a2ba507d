// Stand-in: com.google.firebase.encoders.EncodingException (Firebase encoders are not served).
package M2;

/** A value could not be encoded. */
public final class EncodingException extends RuntimeException {
}
