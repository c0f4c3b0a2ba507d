// Stand-in: com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase is not served); only the component factory the code calls.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {

    /** The FirebaseInstallations component factory; no installations service is served here. */
    public static Object createInstallations(C4.B_2 container) {
        throw new UnsupportedOperationException();
    }
}
