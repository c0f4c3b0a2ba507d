// Stand-in: com.google.android.datatransport.runtime.EventInternal.Builder (datatransport is not served), under the name TaskDispatcher uses; the fields live in S0.D0_2.
package events;

import java.util.Map;

import transport.EventRecord;

/** Builds an event. */
public abstract class EventBuilder {

    /** The metadata map being filled. */
    protected abstract Map<String, String> metadata();

    public EventBuilder addMetadata(String name, String value) {
        metadata().put(name, value);
        return this;
    }

    public abstract EventRecord build();
}
