// Bridge: com.bumptech.glide.load.model.MultiModelLoaderFactory, wrapped under the name the code uses.
package B0;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class z_2 {

    /** The Glide factory this stands for (may be null when a loader needs no other loaders). */
    public final MultiModelLoaderFactory factory;

    public z_2(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }
}
