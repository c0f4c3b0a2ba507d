// Bridge: com.bumptech.glide.util.LruCache as Glide's ModelCache keeps it, under the name the code uses.
package B0;

import com.bumptech.glide.util.LruCache;

public class p_2<K, V> extends LruCache<K, V> {

    public p_2(long size) {
        super(size);
    }
}
