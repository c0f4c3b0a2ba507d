// Stand-in: com.google.firebase.FirebaseCommonRegistrar (Firebase is not served); only the member the code calls.
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    /** safeValue(value). */
    public static String safeValue(String value) {
        // Returns the value unchanged, where the library replaces spaces and slashes with
        // underscores.
        return value;
    }
}
