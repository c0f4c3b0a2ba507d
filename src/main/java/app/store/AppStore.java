/*
 * Holds three shared objects: an ArrayMap, an AtomicReference that starts out holding null, and
 * one static Glide LoadPath whose data, resource and transcode types are all Object and whose
 * single DecodePath uses a UnitTranscoder.
 */
package app.store;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStore {
   public final ArrayMap entries = new ArrayMap();
   public final AtomicReference reference = new AtomicReference();
   // Placeholder load path built only from Object types
   public static final LoadPath EMPTY_LOAD_PATH = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
}
