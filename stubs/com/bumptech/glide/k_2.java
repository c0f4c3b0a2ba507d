// Bridge: com.bumptech.glide.RequestBuilder<Drawable>, under the name the code uses (s = load(String), F = load(Integer), o = placeholder, E = into).
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

public class k_2 {
    private RequestBuilder<Drawable> builder;

    public k_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public k_2 s(String url) {
        builder = builder.load(url);
        return this;
    }

    public k_2 F(int resourceId) {
        builder = builder.load(Integer.valueOf(resourceId));
        return this;
    }

    public k_2 o(int placeholderResourceId) {
        builder = builder.placeholder(placeholderResourceId);
        return this;
    }

    public Target<Drawable> E(ImageView view) {
        return builder.into(view);
    }
}
