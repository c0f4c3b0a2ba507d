// Bridge: com.bumptech.glide.load.model.ModelLoader, under the name the code uses.
package B0;

import com.bumptech.glide.load.model.ModelLoader;

public interface s_2<Model, Data> extends ModelLoader<Model, Data> {
}
