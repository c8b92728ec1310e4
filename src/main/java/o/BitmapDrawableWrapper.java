/*
 * Adapts a Glide Bitmap resource into a BitmapDrawable resource. Size, recycling and
 * initialization all go to the wrapped bitmap resource. Each get call builds a new BitmapDrawable
 * from that bitmap and the stored Resources.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableWrapper
        implements Resource<BitmapDrawable>, Initializable {
    private final Resources resources;
    private final Resource<Bitmap> bitmap;

    /**
     * A null bitmap resource yields null instead of a wrapper, while a null Resources with a
     * non-null bitmap still fails in the constructor check.
     */
    public static Resource<BitmapDrawable> create(Resources resources,
                                                        Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        } else
            return new BitmapDrawableWrapper(resources, bitmapResource);
    }

    private BitmapDrawableWrapper(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmap = Preconditions.checkNotNull(bitmapResource);
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Every call creates a new drawable, but all of them draw the one Bitmap held by the
        // wrapped resource.
        return new BitmapDrawable(this.resources, bitmap.get());
    }

    @Override
    public int getSize() {
        return this.bitmap.getSize();
    }

    @Override
    public void recycle() {
        this.bitmap.recycle();
    }

    @Override
    public void initialize() {
        // Forwards only when the wrapped resource supports initialization; otherwise the call does
        // nothing.
        if (this.bitmap instanceof Initializable) {
            ((Initializable) this.bitmap).initialize();
        }
    }
}
