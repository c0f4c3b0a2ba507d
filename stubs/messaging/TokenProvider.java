// Stand-in: the token fetch of com.google.firebase.messaging (Firebase is not served), under the name the code uses.
package messaging;

import java.io.IOException;

public interface TokenProvider {

    /** Fetches a messaging token. */
    String fetchToken() throws IOException;
}
