package app;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Binding adapter: loads an image URL into an image view with a placeholder and an error image
 * (the placeholder alone when there is no URL).
 */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error,
                                 boolean circleCrop, Integer width, Integer height, Object signature) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(placeholder);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder).error(error);
        if (circleCrop) {
            request = request.transform(new CircleCrop());
        }
        if (width != null && height != null) {
            request = request.override(width, height);
        }
        request.into(view);
    }
}
