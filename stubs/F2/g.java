// Stand-in: com.google.firebase.FirebaseApp (Firebase is not served), under the obfuscated name the code uses; only the members the code reads.
package F2;

public final class g {

    /** The app's name. */
    public final String b;

    public g(String name) {
        this.b = name;
    }

    /** checkNotDeleted(): this stand-in has no delete(), so there is nothing to refuse. */
    public void a() {
    }

    /** getPersistenceKey(). */
    public String c() {
        throw new UnsupportedOperationException();
    }
}
