// Bridge: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool, under the name the code uses (c = get, g = put).
package y0;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface f_2 extends ArrayPool {

    /** get(size, arrayClass): a pooled array of at least size elements. */
    default <T> T c(int size, Class<T> arrayClass) {
        return get(size, arrayClass);
    }

    /** put(array): hands the array back to the pool. */
    default <T> void g(T array) {
        put(array);
    }
}
