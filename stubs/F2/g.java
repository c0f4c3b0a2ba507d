// Stand-in: com.google.firebase.FirebaseApp (Firebase is not served), under the obfuscated name the code uses; only the members the code reads.
package F2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class g {

    /** The app's name; the default app is "[DEFAULT]". */
    public final String b;

    private final String applicationId;

    public g(String name, String applicationId) {
        this.b = name;
        this.applicationId = applicationId;
    }

    /** checkNotDeleted(): this stand-in has no delete(), so there is nothing to refuse. */
    public void a() {
    }

    /** getPersistenceKey(): name and application id, each URL-safe Base64 without padding, joined by '+'. */
    public String c() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(b.getBytes(StandardCharsets.UTF_8), flags) + "+"
                + Base64.encodeToString(applicationId.getBytes(StandardCharsets.UTF_8), flags);
    }
}
