/*
 * Glide view target that shows placeholders, errors and loaded resources in an ImageView, leaving
 * how a resource is shown to subclasses through setResource. It also acts as the transition's view
 * adapter, so a transition can read and replace the current drawable. When a resource is
 * Animatable it is started on arrival and on onStart, and stopped on onStop and when the load is
 * cleared.
 */
package app;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {
   private android.graphics.drawable.Animatable animatable;

   public ImageTarget(ImageView view) {
      super(view);
   }

   @Override
   public Drawable getCurrentDrawable() {
      return ((ImageView)this.view).getDrawable();
   }

   @Override
   public void setDrawable(Drawable drawable) {
      ((ImageView)this.view).setImageDrawable(drawable);
   }

   @Override
   public void onLoadStarted(Drawable placeholder) {
      super.onLoadStarted(placeholder);
      // Clearing the resource first drops any Animatable reference before the placeholder is
      // shown.
      this.applyResource(null);
      this.setDrawable(placeholder);
   }

   @Override
   public void onLoadFailed(Drawable errorDrawable) {
      super.onLoadFailed(errorDrawable);
      this.applyResource(null);
      this.setDrawable(errorDrawable);
   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
      super.onLoadCleared(placeholder);
      // Stopped here because applyResource(null) only forgets the animatable without stopping it.
      if (this.animatable != null) {
         this.animatable.stop();
      }

      this.applyResource(null);
      this.setDrawable(placeholder);
   }

   @Override
   public void onResourceReady(Z resource, Transition<? super Z> transition) {
      // When the transition does not take over, the resource is set directly.
      if (transition != null && transition.transition(resource, this)) {
         // The transition has already shown the resource, so setResource is skipped and only the
         // animatable is tracked.
         this.updateAnimatable(resource);
      } else {
         this.applyResource(resource);
      }

   }

   @Override
   public void onStart() {
      if (this.animatable != null) {
         this.animatable.start();
      }

   }

   @Override
   public void onStop() {
      if (this.animatable != null) {
         this.animatable.stop();
      }

   }

   private void applyResource(Z resource) {
      this.setResource(resource);
      this.updateAnimatable(resource);
   }

   private void updateAnimatable(Z resource) {
      if (resource instanceof android.graphics.drawable.Animatable) {
         this.animatable = (android.graphics.drawable.Animatable)resource;
         this.animatable.start();
      } else {
         this.animatable = null;
      }

   }

   protected abstract void setResource(Z resource);
}
