package common;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A Glide request listener told only the error or resource and the target. */
public abstract class ImageRequestListener implements RequestListener<Drawable> {

    public abstract boolean onLoadFailed(GlideException e, Target<?> target);

    public abstract boolean onResourceReady(Object resource, Target<?> target, boolean isFirstResource);

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return onLoadFailed(e, target);
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, target, isFirstResource);
    }
}
