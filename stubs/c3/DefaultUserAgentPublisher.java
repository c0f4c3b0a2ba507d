// Stand-in: com.google.firebase.platforminfo.DefaultUserAgentPublisher (Firebase is not served), under the obfuscated name the code uses; only its constructor is called.
package c3;

import java.util.Set;

public final class DefaultUserAgentPublisher {

    /** The library versions registered as components (c3.LibraryVersion). */
    public final Set libraryVersions;

    /** The GlobalLibraryVersionRegistrar singleton. */
    public final c_2 registrar;

    public DefaultUserAgentPublisher(Set libraryVersions, c_2 registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }
}
