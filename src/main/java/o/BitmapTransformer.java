/*
 * Adapts a Bitmap transformation so it can be applied to a GifDrawable. transform wraps the
 * drawable's first frame in a pooled BitmapResource, runs the wrapped transformation on it, and
 * records both the transformation and its output bitmap on the drawable. It then hands back the
 * original resource. equals, hashCode and updateDiskCacheKey all defer to the wrapped
 * transformation, so two adapters over equal transformations share one cache identity.
 */
package o;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to a GifDrawable's first frame and stores the result on the
 * drawable.
 */
public class BitmapTransformer implements Transformation<GifDrawable> {

   private final Transformation<Bitmap> transformation;

   public BitmapTransformer(Transformation<Bitmap> resourceTransformation) {
      this.transformation = Preconditions.checkNotNull(resourceTransformation);
   }

   @Override
   public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int i, int i2) {
      GifDrawable drawable = resource.get();
      BitmapPool bitmapStore = Glide.get(context).getBitmapPool();
      Bitmap firstFrame = drawable.getFirstFrame();
      Resource<Bitmap> wrapperFactory = new BitmapResource(firstFrame, bitmapStore);
      Resource<Bitmap> transformed = this.transformation.transform(context, wrapperFactory, i, i2);
      // The wrapper is recycled only when the transformation returned a new resource; when it
      // returned the wrapper itself, transformed.get() below still needs that bitmap.
      if (!wrapperFactory.equals(transformed)) {
         wrapperFactory.recycle();
      }
      drawable.setFrameTransformation(this.transformation, transformed.get());
      // The drawable was changed in place, so the same resource goes back.
      return resource;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof BitmapTransformer) {
         return this.transformation.equals(((BitmapTransformer) obj).transformation);
      }
      return false;
   }

   @Override
   public int hashCode() {
      return this.transformation.hashCode();
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      this.transformation.updateDiskCacheKey(messageDigest);
   }
}
