// Bridge: com.bumptech.glide.load.model.stream.HttpGlideUrlLoader, under the name the code uses.
package C0;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

public class HttpGlideUrlLoader extends com.bumptech.glide.load.model.stream.HttpGlideUrlLoader implements B0.ModelLoader<GlideUrl, InputStream> {

    /** One Glide ModelCache (500 urls, as Glide's factory keeps) per model-cache owner. */
    private static final Map<Object, ModelCache<GlideUrl, GlideUrl>> CACHES = new WeakHashMap<>();

    /**
     * modelCacheOwner is the code's model cache object (an app.dispatch2.Dispatcher); loaders built
     * with the same owner share one cache of urls, as loaders built by one Glide factory do.
     */
    public HttpGlideUrlLoader(Object modelCacheOwner) {
        super(cacheOf(modelCacheOwner));
    }

    private static ModelCache<GlideUrl, GlideUrl> cacheOf(Object owner) {
        // A null owner gets a new cache used by this loader alone, whereas Glide's own loader
        // given a null cache caches no urls.
        if (owner == null) {
            return new ModelCache<>(500);
        }
        synchronized (CACHES) {
            ModelCache<GlideUrl, GlideUrl> cache = CACHES.get(owner);
            if (cache == null) {
                cache = new ModelCache<>(500);
                CACHES.put(owner, cache);
            }
            return cache;
        }
    }
}
