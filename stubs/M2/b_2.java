// Stand-in: com.google.firebase.encoders.EncodingException (Firebase encoders are not served), under the name the code uses.
package M2;

/** A value could not be encoded. */
public final class b_2 extends RuntimeException {
}
