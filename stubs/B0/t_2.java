// Bridge: com.bumptech.glide.load.model.ModelLoaderFactory, under the name the code uses (build(z_2) takes the factory wrapped as B0.z_2).
package B0;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface t_2<T, Y> extends ModelLoaderFactory<T, Y> {

    /** build(multiFactory), with the factory wrapped as z_2. */
    s_2<T, Y> build(z_2 multiFactory);

    @Override
    default ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory) {
        return build(new z_2(multiFactory));
    }

    @Override
    default void teardown() {
        // Nothing to release, as in Glide's own factories.
    }
}
