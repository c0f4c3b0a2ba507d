// Stand-in: com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase is not served); only the component factory the code calls.
package com.google.firebase.installations;

import android.util.Base64;

import java.security.SecureRandom;

/** Builds the installations component of the app found in the container. */
public final class FirebaseInstallationsRegistrar {

    /** The installations of one app: its Firebase installation id, made on this device. */
    public static final class Installations {

        public final F2.g app;
        public final String id;

        public Installations(F2.g app) {
            this.app = app;
            byte[] bytes = new byte[17];
            new SecureRandom().nextBytes(bytes);
            // An installation id is 22 URL-safe Base64 characters whose first four bits are 0111.
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            this.id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
        }
    }

    private FirebaseInstallationsRegistrar() {
    }

    /** The FirebaseInstallations component factory. */
    public static Object a(C4.B_2 container) {
        return new Installations((F2.g) container.get(F2.g.class));
    }
}
