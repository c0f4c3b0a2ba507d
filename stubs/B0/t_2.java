// Bridge: com.bumptech.glide.load.model.ModelLoaderFactory, under the name the code uses (h = build).
package B0;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface t_2<T, Y> extends ModelLoaderFactory<T, Y> {

    /** build(multiFactory) under its obfuscated name. */
    s_2<T, Y> h(z_2 multiFactory);

    @Override
    default ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory) {
        return h(new z_2(multiFactory));
    }

    @Override
    default void teardown() {
        // Nothing to release, as in Glide's own factories.
    }
}
