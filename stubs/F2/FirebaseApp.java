// Stand-in: com.google.firebase.FirebaseApp (Firebase is not served); only the members the code reads.
package F2;

public final class FirebaseApp {

    /** The app's name. */
    public final String name;

    public FirebaseApp(String name) {
        this.name = name;
    }

    /** checkNotDeleted(): this stand-in has no delete(), so there is nothing to refuse. */
    public void checkNotDeleted() {
    }

    /** getPersistenceKey(). */
    public String getPersistenceKey() {
        // Always throws here, unlike Firebase, which returns a key built from the app's name and
        // application id.
        throw new UnsupportedOperationException();
    }
}
