// Bridge: com.bumptech.glide.load.model.MultiModelLoaderFactory, wrapped under the name the code uses.
package B0;


public final class MultiModelLoaderFactory {

    /** The Glide factory this stands for (may be null when a loader needs no other loaders). */
    public final com.bumptech.glide.load.model.MultiModelLoaderFactory factory;

    public MultiModelLoaderFactory(com.bumptech.glide.load.model.MultiModelLoaderFactory factory) {
        this.factory = factory;
    }
}
