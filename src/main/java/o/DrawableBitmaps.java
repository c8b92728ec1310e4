package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/**
 * Written for its caller o/ResourceUriDecoder (a copy of Glide's resource-Uri bitmap
 * decoder; Glide keeps its drawable-to-bitmap converter package-private): turns a decoded Drawable
 * into a Bitmap resource. A BitmapDrawable gives its own bitmap, which belongs to the drawable and
 * so is never put back into the pool when the resource is recycled. Any other still drawable is
 * drawn into a pooled bitmap of the requested size (its intrinsic size where the request is
 * Target.SIZE_ORIGINAL). An animated drawable, or one with no size to draw at, gives null.
 */
final class DrawableBitmaps {
    /** Recycling a resource over a drawable's own bitmap leaves that bitmap alone. */
    private static final BitmapPool KEEP_BITMAP = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    private DrawableBitmaps() {
    }

    static Resource<Bitmap> toBitmap(BitmapPool pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) current).getBitmap(), KEEP_BITMAP);
        }
        if (current instanceof Animatable) {
            return null;
        }
        int w = width == Target.SIZE_ORIGINAL ? current.getIntrinsicWidth() : width;
        int h = height == Target.SIZE_ORIGINAL ? current.getIntrinsicHeight() : height;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        current.setBounds(0, 0, w, h);
        current.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResource.obtain(bitmap, pool);
    }
}
