/*
 * Abstract base for indeterminate-progress animators: subclasses fill the float and int arrays in
 * setupValues, and they start, stop, reset and report callbacks on the IndeterminateDrawable given
 * through setHost.
 */
package common;

import android.animation.Animator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.IndeterminateDrawable;

public abstract class AnimatorBase<T extends Animator>
{
    protected final float[] floatValues;
    protected final int[] intValues;
    protected IndeterminateDrawable host;
    
    protected AnimatorBase(final int n) {
        // Two float slots per entry and one int slot per entry, so both arrays are sized from the
        // same count n.
        this.floatValues = new float[n * 2];
        this.intValues = new int[n];
    }
    
    abstract void setupValues();
    
    /**
     * Divides the elapsed part by the duration with no clamping, e.g. (300 - 100) / 400f = 0.5; a
     * zero n3 gives an infinite or NaN float rather than throwing.
     */
    protected float getFraction(final int n, final int n2, final int n3) {
        return (n - n2) / (float)n3;
    }
    
    protected void setHost(final IndeterminateDrawable host) {
        this.host = host;
    }
    
    public abstract void start();
    
    public abstract void registerAnimationCallback(final Animatable2Compat.AnimationCallback p0);
    
    public abstract void stop();
    
    public abstract void reset();
    
    public abstract void resetState();
}
