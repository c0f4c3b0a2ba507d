// Stand-in: com.google.firebase.messaging.RequestDeduplicator (Firebase is not served), under the name the code uses; only the map of pending requests the code reads.
package messaging;

import androidx.collection.ArrayMap;

public final class RequestTracker {

    /** getTokenRequests: the task of each token request still running, by subtype. Guarded by this. */
    public ArrayMap<String, Object> pendingRequests;
}
