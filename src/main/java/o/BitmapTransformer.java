package o;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to a FrameDrawable's first frame and stores the result on the
 * drawable.
 */
public class BitmapTransformer implements ResourceTransformation<FrameDrawable> {

   private final ResourceTransformation<Bitmap> transformation;

   public BitmapTransformer(ResourceTransformation<Bitmap> resourceTransformation) {
      this.transformation = ArgumentChecks.checkNotNull(resourceTransformation);
   }

   @Override
   public ResourceHolder<FrameDrawable> transform(Context context, ResourceHolder<FrameDrawable> resource, int i, int i2) {
      FrameDrawable drawable = resource.get();
      BitmapStore bitmapStore = Glide.get(context).getBitmapPool();
      Bitmap firstFrame = drawable.getFirstFrame();
      // The frame is wrapped with the bitmap pool so it can be returned there if it gets replaced.
      ResourceHolder<Bitmap> wrapperFactory = new PooledBitmapResource(firstFrame, bitmapStore);
      ResourceHolder<Bitmap> transformed = this.transformation.transform(context, wrapperFactory, i, i2);
      // If the transformation returned its input, the wrapper still holds the frame in use, so it
      // must not be recycled.
      if (!wrapperFactory.equals(transformed)) {
         wrapperFactory.recycle();
      }
      drawable.setFrameTransformation(this.transformation, transformed.get());
      // Returns the same resource, because the drawable is changed in place.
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
      // The cache key depends only on the inner transformation, as equals and hashCode do.
      this.transformation.updateDiskCacheKey(messageDigest);
   }
}
