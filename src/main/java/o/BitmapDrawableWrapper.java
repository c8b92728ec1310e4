package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableWrapper
        implements PooledResource<BitmapDrawable>, Preparable {
    private final Resources resources;
    private final PooledResource<Bitmap> bitmap;

    public static PooledResource<BitmapDrawable> create(Resources resources,
                                                        PooledResource<Bitmap> bitmapResource) {
        // A null bitmap resource gives null rather than an exception.
        if (bitmapResource == null) {
            return null;
        } else
            return new BitmapDrawableWrapper(resources, bitmapResource);
    }

    private BitmapDrawableWrapper(Resources resources, PooledResource<Bitmap> bitmapResource) {
        this.resources = NullChecks.checkNotNull(resources);
        this.bitmap = NullChecks.checkNotNull(bitmapResource);
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Each call builds a new drawable, but all of them share the one pooled bitmap.
        return new BitmapDrawable(this.resources, bitmap.get());
    }

    @Override
    public int getSize() {
        return this.bitmap.getSize();
    }

    @Override
    public void release() {
        // Releasing frees the bitmap that every drawable returned by get() shares.
        this.bitmap.release();
    }

    @Override
    public void prepare() {
        // Prepare is forwarded only when the wrapped resource supports it.
        if (this.bitmap instanceof Preparable) {
            ((Preparable) this.bitmap).prepare();
        }
    }
}
