// Stand-in: com.google.firebase.platforminfo.DefaultUserAgentPublisher (Firebase is not served), under the obfuscated name the code uses; only its constructor is called.
package c3;

import java.util.Set;

public final class b_2 {

    /** The library versions registered as components (c3.a_2). */
    public final Set libraryVersions;

    /** The GlobalLibraryVersionRegistrar singleton. */
    public final c_2 registrar;

    public b_2(Set libraryVersions, c_2 registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }
}
