// Stand-in: com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase is not served); only the component factory the code calls.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {

    /** The FirebaseInstallations component factory; no installations service is served here. */
    public static Object createInstallations(components.ComponentContainer container) {
        throw new UnsupportedOperationException();
    }
}
