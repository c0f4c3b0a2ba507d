// Stand-in: ImageSlider's SlideModel (com.denzcoskun.imageslider, not served), only the member the code uses: one slide's image URL.
package slider;

public class Banner {

    public final String imageUrl;

    public Banner(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
