// Stand-in: a Firebase-internal one-method function interface (Firebase is not served), under the obfuscated name ActionHandler implements.
package z2;

public interface f_2 {

    /** Applies the function to value. */
    Object apply(Object value);
}
