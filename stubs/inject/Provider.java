// Stand-in: com.google.firebase.inject.Provider (Firebase is not served), under the name the code uses.
package inject;

public interface Provider {

    /** The provided instance. */
    Object get();
}
