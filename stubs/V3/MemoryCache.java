// Bridge: com.squareup.picasso.LruCache (a final class), wrapped as a Picasso Cache under the name the code uses.
package V3;

import android.graphics.Bitmap;

import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;

public final class MemoryCache implements Cache {

    /** The Picasso memory cache this stands for. */
    public final LruCache cache;

    public MemoryCache(int maxByteCount) {
        this.cache = new LruCache(maxByteCount);
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public void set(String key, Bitmap bitmap) {
        cache.set(key, bitmap);
    }

    @Override
    public int size() {
        return cache.size();
    }

    @Override
    public int maxSize() {
        return cache.maxSize();
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public void clearKeyUri(String keyPrefix) {
        cache.clearKeyUri(keyPrefix);
    }
}
