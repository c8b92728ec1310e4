/*
 * Draws a linear or circular determinate progress indicator whose drawn level follows the Drawable
 * level through a spring animation. setProgress maps a 0..1 fraction to a Drawable level,
 * onLevelChange animates toward it, and each animation step stores a 0..1 fraction and
 * invalidates. draw then paints the track and the indicator from 0 to that fraction. Geometry and
 * preferred size come from the DrawingDelegate chosen by the create overload. When the duration
 * scale is zero, level changes jump straight to their target.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class ProgressDrawable<S extends IndicatorSpec> extends IndicatorDrawable {
   // Animated property; the level is scaled to the Drawable level range (0..10000).
   private static final FloatPropertyCompat<ProgressDrawable> INDICATOR_LEVEL = new FloatPropertyCompat<ProgressDrawable>("indicatorLevel") {
      @Override
      public float getValue(ProgressDrawable drawable) {
         return this.toLevel(drawable);
      }

      @Override
      public void setValue(ProgressDrawable drawable, float value) {
         this.applyLevel(drawable, value);
      }

      public float toLevel(ProgressDrawable drawable) {
         // Converts the stored fraction to animation units, so 0.25 becomes 2500.
         return drawable.getIndicatorLevel() * 10000.0F;
      }

      public void applyLevel(ProgressDrawable drawable, float value) {
         // This is the inverse of toLevel, so an animated 7500 stores 0.75.
         drawable.setIndicatorLevel(value / 10000.0F);
      }
   };
   private final SpringAnimation animation;
   private final SpringForce spring;
   private DrawingDelegate<S> spec;
   private float level;
   private boolean skipAnimation = false;

   ProgressDrawable(Context context, IndicatorSpec baseSpec, DrawingDelegate<S> delegate) {
      super(context, baseSpec);
      this.setSpec(delegate);
      this.spring = new SpringForce();
      // A damping ratio of 1 gives a critically damped spring, so the level settles without
      // overshooting its target.
      this.spring.setDampingRatio(1.0F);
      this.spring.setStiffness(50.0F);
      this.animation = new SpringAnimation(this, INDICATOR_LEVEL);
      this.animation.setSpring(this.spring);
      this.setGrowFraction(1.0F);
   }

   public static ProgressDrawable<LinearProgressIndicatorSpec> create(Context context, LinearProgressIndicatorSpec spec) {
      return new ProgressDrawable<>(context, spec, new LinearDrawingDelegate(spec));
   }

   public static ProgressDrawable<CircularProgressIndicatorSpec> create(Context context, CircularProgressIndicatorSpec spec) {
      return new ProgressDrawable<>(context, spec, new CircularDrawingDelegate(spec));
   }

   @Override
   boolean updateVisibility(boolean visible, boolean restart, boolean animate) {
      boolean changed = super.updateVisibility(visible, restart, animate);
      float scale = scaleProvider.getDurationScale(this.context.getContentResolver());
      // A zero animator duration scale turns the level animation off.
      if (scale == 0.0F) {
         this.skipAnimation = true;
      } else {
         this.skipAnimation = false;
         // Stiffness is divided by the scale, so a scale of 2 gives 25 and a slower spring, while
         // 0.5 gives 100.
         this.spring.setStiffness(50.0F / scale);
      }

      return changed;
   }

   @Override
   public void jumpToCurrentState() {
      // Ends any running spring first, then sets the fraction from the Drawable level, so level
      // 4000 gives 0.4.
      this.animation.skipToEnd();
      this.setIndicatorLevel((float)this.getLevel() / 10000.0F);
   }

   @Override
   protected boolean onLevelChange(int newLevel) {
      if (this.skipAnimation) {
         this.animation.skipToEnd();
         this.setIndicatorLevel((float)newLevel / 10000.0F);
      } else {
         // Starts from the currently drawn level, so an interrupted animation continues from where
         // it stopped rather than from the old target.
         this.animation.setStartValue((float)this.getIndicatorLevel() * 10000.0F);
         this.animation.animateToFinalPosition((float)newLevel);
      }

      // Returning true tells Drawable that the level change alters appearance.
      return true;
   }

   @Override
   public int getIntrinsicWidth() {
      return this.spec.getPreferredWidth();
   }

   @Override
   public int getIntrinsicHeight() {
      return this.spec.getPreferredHeight();
   }

   public void setProgress(float progress) {
      // For example, 0.5 becomes level 5000; the cast truncates, so 0.00005 becomes level 0.
      this.setLevel((int)(progress * 10000.0F));
   }

   @Override
   public void draw(Canvas canvas) {
      Rect clipBounds = new Rect();
      // Skips drawing when the bounds are empty, the drawable is hidden, or getClipBounds reports
      // an empty clip.
      if (!this.getBounds().isEmpty() && this.isVisible() && canvas.getClipBounds(clipBounds)) {
         // save and restore keep the delegate's canvas adjustment from affecting later drawing.
         canvas.save();
         this.spec.adjustCanvas(canvas, this.getGrowFraction());
         this.spec.fillTrack(canvas, this.paint);
         int color = Colors.applyAlpha(indicatorSpec.colors[0], this.getAlpha());
         this.spec.fillIndicator(canvas, this.paint, 0.0F, this.getIndicatorLevel(), color);
         canvas.restore();
      }
   }

   private float getIndicatorLevel() {
      return this.level;
   }

   private void setIndicatorLevel(float value) {
      this.level = value;
      // Invalidating schedules a redraw, so each animation frame reaches draw.
      this.invalidateSelf();
   }

   public DrawingDelegate<S> getSpec() {
      return this.spec;
   }

   void setSpec(DrawingDelegate<S> delegate) {
      this.spec = delegate;
      this.spec.registerDrawable(this);
   }
}
