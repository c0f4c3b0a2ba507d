// Stand-in: com.google.firebase.FirebaseCommonRegistrar (Firebase is not served); only the member the code calls.
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    private FirebaseCommonRegistrar() {
    }

    /** safeValue(value): spaces and slashes become underscores, so the value fits a user-agent token. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
