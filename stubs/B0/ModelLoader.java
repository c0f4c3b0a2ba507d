// Bridge: com.bumptech.glide.load.model.ModelLoader, under the name the code uses.
package B0;


public interface ModelLoader<Model, Data> extends com.bumptech.glide.load.model.ModelLoader<Model, Data> {
}
