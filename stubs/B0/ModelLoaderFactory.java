// Bridge: com.bumptech.glide.load.model.ModelLoaderFactory, under the name the code uses (build(MultiModelLoaderFactory) takes the factory wrapped as B0.MultiModelLoaderFactory).
package B0;


public interface ModelLoaderFactory<T, Y> extends com.bumptech.glide.load.model.ModelLoaderFactory<T, Y> {

    /** build(multiFactory), with the factory wrapped as MultiModelLoaderFactory. */
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);

    @Override
    default com.bumptech.glide.load.model.ModelLoader<T, Y> build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiFactory) {
        return build(new MultiModelLoaderFactory(multiFactory));
    }

    @Override
    default void teardown() {
        // Nothing to release, as in Glide's own factories.
    }
}
