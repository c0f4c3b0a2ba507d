// Stand-in: com.google.firebase.components.Qualified (Firebase is not served), under the obfuscated name the code uses.
package I2;

/** A component type, with the qualifier annotation it is registered under. */
public final class r_2 {

    /** Qualified.Unqualified, the marker for "no qualifier". */
    public @interface Unqualified {
    }

    public final Class qualifier;
    public final Class type;

    public r_2(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /** Qualified.unqualified(type). */
    public static r_2 a(Class type) {
        return new r_2(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && ((r_2) other).qualifier == qualifier && ((r_2) other).type == type;
    }

    @Override
    public int hashCode() {
        return 31 * qualifier.hashCode() + type.hashCode();
    }
}
