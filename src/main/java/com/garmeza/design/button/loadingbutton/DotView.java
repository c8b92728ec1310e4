/*
 * Draws one filled circle of a given radius and color and pulses it with an endless scale-and-fade
 * loop. createAnimations must run before startAnimation, cancelAndReset or isAnimationStarted,
 * because those three read the stored animation set and throw through Intrinsics while it is still
 * null. startAnimation takes an absolute start time, so a parent can offset several dots against
 * one animation clock.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import o.ChainReference;
import kotlin.jvm.internal.Intrinsics;

public final class DotView extends View {
    private final Paint paint = new Paint();
    /**
     * Null until createAnimations runs; each accessor below guards on it.
     */
    private AnimationSet scaleUpAnimationSet;
    private float radius = 12f;
    // Horizontal spacing added to the measured width of each dot
    private final int extraWidth = ChainReference.dpToPx(4);

    public DotView(final Context context, float radius, final int color) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.radius = radius;
        setDotColor(color);
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    private void setDotColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // Centres the circle inside the padded area using integer division; for example, a 28 px
        // wide view with 2 px left and right padding gives x = 2 + 24 / 2 = 14.
        canvas.drawCircle(paddingLeft + (width - paddingLeft - paddingRight) / 2, paddingTop + (height - paddingTop - paddingBottom) / 2, radius,
                paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the incoming measure specs. Height is the diameter truncated to int, so radius
        // 12 gives 24, and width adds extraWidth on top of that.
        int width = (int) (radius * 2);
        setMeasuredDimension(width + extraWidth, width);
    }

    public final void createAnimations(final long totalDuration) {
        // Grows from half size to full size around the view's centre; with REVERSE and INFINITE it
        // shrinks back and repeats without end.
        Animation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        Animation alphaAnimation = new AlphaAnimation(0.3f, 1f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);

        // Passing true makes both children share the set's interpolator, and the duration set on
        // the set applies to both, so scale and fade stay in step. fillAfter keeps the last frame
        // when the set stops.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(totalDuration);
        animationSet.setFillAfter(true);
        scaleUpAnimationSet = animationSet;
    }

    public final void startAnimation(final long startTime) {
        AnimationSet animationSet = scaleUpAnimationSet;
        if (animationSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
            animationSet = null;
        }
        // Setting a start time and then attaching with setAnimation, instead of starting at once,
        // lets the dot begin at a later moment on the animation clock.
        animationSet.setStartTime(startTime);
        AnimationSet animationSet2 = scaleUpAnimationSet;
        if (animationSet2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
            animationSet2 = null;
        }
        setAnimation(animationSet2);
    }

    public final void cancelAndReset() {
        AnimationSet animationSet = scaleUpAnimationSet;
        if (animationSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
            animationSet = null;
        }
        // Cancel stops the running set, and reset then clears its progress so a later
        // startAnimation begins from the first frame.
        animationSet.cancel();
        AnimationSet animationSet2 = scaleUpAnimationSet;
        if (animationSet2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
            animationSet2 = null;
        }
        animationSet2.reset();
    }

    public final boolean isAnimationStarted() {
        AnimationSet animationSet = scaleUpAnimationSet;
        if (animationSet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
            animationSet = null;
        }
        return animationSet.hasStarted();
    }
}
