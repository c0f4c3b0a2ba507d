// Stand-in: com.google.firebase.components.Qualified (Firebase is not served).
package I2;

/** A component type. */
public final class Qualified {

    public final Class type;

    private Qualified(Class type) {
        this.type = type;
    }

    /** Qualified.unqualified(type). */
    public static Qualified unqualified(Class type) {
        return new Qualified(type);
    }
}
