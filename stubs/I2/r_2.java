// Stand-in: com.google.firebase.components.Qualified (Firebase is not served), under the obfuscated name the code uses.
package I2;

/** A component type. */
public final class r_2 {

    public final Class type;

    private r_2(Class type) {
        this.type = type;
    }

    /** Qualified.unqualified(type). */
    public static r_2 unqualified(Class type) {
        return new r_2(type);
    }
}
