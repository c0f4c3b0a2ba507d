// Stand-in: ImageSlider (com.denzcoskun.imageslider.ImageSlider, not served), only the member the app's code calls: a view that shows the given slides one after another.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import slider.Banner;

/**
 * Shows one slide at a time, loaded with Glide, and moves to the next every three seconds while
 * the view is attached to a window.
 */
public class ImageSlider extends FrameLayout {

    private static final long PERIOD_MS = 3000;

    private final ImageView imageView;
    private final List<Banner> slides = new ArrayList<>();
    private int position;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                show((position + 1) % slides.size());
                postDelayed(this, PERIOD_MS);
            }
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single ImageView, with no swipe paging or indicator dots, which the library's slider
        // has.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** setImageList(list): replaces the slides and starts again from the first. */
    public void setImageList(List<? extends Banner> imageList) {
        removeCallbacks(advance);
        slides.clear();
        slides.addAll(imageList);
        if (slides.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        show(0);
        postDelayed(advance, PERIOD_MS);
    }

    private void show(int index) {
        position = index;
        Glide.with(getContext()).load(slides.get(index).imageUrl).into(imageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
