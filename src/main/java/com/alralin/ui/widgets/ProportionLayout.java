/*
 * Constraint layout whose width is forced to a set share of the display width, taken from the
 * width_proportion_of_display_width attribute (default 1). The height spec passes through
 * unchanged, and content is clipped to the view's outline.
 */
package com.alralin.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import core.R;

public final class ProportionLayout extends ConstraintLayout {

    private final float widthProportion;
    private int displayWidthPx;

    public ProportionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null attribute set throws here, so this view needs attributes, as when inflated from
        // XML.
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        TypedArray styledAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.ProportionLayout, 0, 0);
        Intrinsics.checkNotNullExpressionValue(styledAttrs, "context.obtainStyledAttributes(attributeSet, R.styleable.ProportionLayout, 0, 0)");
        widthProportion = styledAttrs.getFloat(R.styleable.ProportionLayout_width_proportion_of_display_width, 1F);
        initDisplayWidth();
        styledAttrs.recycle();
    }

    private void initDisplayWidth() {
        setClipToOutline(true);
        displayWidthPx = getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's width spec. Example: a 1080 px display and proportion 0.9 give an
        // EXACTLY spec of 972 px; the int cast truncates the product toward zero.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) (displayWidthPx * widthProportion), View.MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

}
