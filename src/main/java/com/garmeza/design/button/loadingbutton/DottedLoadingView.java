/*
 * Builds a horizontal row of pulsing DotView children from XML attributes and staggers their loops
 * so the pulse moves along the row. The constructor reads count, color and size. createDots adds
 * the children and gives each the same animation duration. startAnimation offsets each dot's start
 * time by dotDelay. Attach, detach, visibility and focus callbacks start or cancel all dots, and
 * wasAnimating carries the running state across a detach and reattach.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.ChainReference;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import com.garmeza.design.R;

public final class DottedLoadingView extends LinearLayout {
    private int dotCount = 3;
    private final long totalDuration;
    private final ArrayList<DotView> dots = new ArrayList<>();
    private long dotDelay;
    private boolean wasAnimating;

    public DottedLoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Computed while dotCount still holds its default of 3, so totalDuration is 600 ms and
        // dotDelay is 200 ms whatever dotsCount the attributes give.
        this.totalDuration = 200L * this.dotCount;
        this.dotDelay = this.totalDuration / this.dotCount;
        this.setElevation(0.0f);
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DottedLoadingView, 0, 0);
        try {
            // Counts above 10 are clamped, so 15 becomes 10; a zero or negative count leaves the
            // loop in createDots empty and no dots are made.
            this.dotCount = RangesKt.coerceAtMost(obtainStyledAttributes.getInt(R.styleable.DottedLoadingView_dotsCount, 3), 10);
            final int color = obtainStyledAttributes.getColor(R.styleable.DottedLoadingView_dotsColor, ContextCompat.getColor(context, R.color.d11_color_bg__positiveMedium));
            // The dotSize attribute indexes DotSize.values(), so it must be 0 (SMALL) or 1
            // (MEDIUM); any other value throws ArrayIndexOutOfBoundsException.
            final DotSize dotSize = DotSize.values()[obtainStyledAttributes.getInt(R.styleable.DottedLoadingView_dotSize, DotSize.MEDIUM.getValue())];
            this.createDots(color, dotSize);
        }
        finally {
            // Recycles the TypedArray even when reading an attribute or creating the dots throws.
            obtainStyledAttributes.recycle();
        }
    }

    private void createDots(final int n, final DotSize dotSize) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(17);
        this.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.loading_button_selector));
        for (int i = 0; i < this.dotCount; ++i) {
            final Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            // MEDIUM dots get their radius from ChainReference.dpToPx(6) and SMALL dots from
            // dpToPx(4); n is the dot color.
            final DotView dotView = new DotView(context, ChainReference.dpToPx((int)((dotSize == DotSize.MEDIUM) ? 6 : 4)), n);
            this.dots.add(dotView);
            this.addView((View)dotView);
        }
        final Iterator<DotView> iterator = this.dots.iterator();
        while (iterator.hasNext()) {
            iterator.next().createAnimations(this.totalDuration);
        }
    }

    public final void startAnimation() {
        try {
            final Iterator<DotView> iterator = this.dots.iterator();
            // Each dot starts one delay step after the previous one
            long n = 0L;
            while (iterator.hasNext()) {
                // Start times are read from the animation clock, so with three dots and time t
                // they begin at t, t + 200 and t + 400 ms.
                iterator.next().startAnimation(AnimationUtils.currentAnimationTimeMillis() + n);
                n += this.dotDelay;
            }
            // Any exception from the loop skips this line and is swallowed by the empty catch, so
            // the flag stays unchanged.
            this.wasAnimating = true;
        }
        catch (Exception ex) {}
    }

    public final void cancelAnimations() {
        try {
            for (final DotView dotView : this.dots) {
                // An exception from one dot is swallowed by the catch and ends the loop at that
                // dot.
                dotView.cancelAndReset();
            }
        }
        catch (Exception ex) {}
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.wasAnimating) {
            // startAnimation has just set the flag to true, so it is cleared here until the next
            // detach records it again.
            this.startAnimation();
            this.wasAnimating = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final DotView dotView = (DotView) CollectionsKt.firstOrNull((List)this.dots);
        // Only the first dot's started state is checked for the whole row; with no dots the flag
        // becomes false.
        this.wasAnimating = ((dotView != null) ? dotView.isAnimationStarted() : false);
        this.cancelAnimations();
    }

    @Override
    protected void onVisibilityChanged(final View view, final int visibility) {
        Intrinsics.checkNotNullParameter(view, "changedView");
        super.onVisibilityChanged(view, visibility);
        if (visibility == View.VISIBLE) {
            this.startAnimation();
        }
        else {
            this.cancelAnimations();
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        if (b) {
            this.startAnimation();
        }
        else {
            this.cancelAnimations();
        }
    }

    public enum DotSize
    {
        SMALL(0), 
        MEDIUM(1);

        private final int value;

        private DotSize(final int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
