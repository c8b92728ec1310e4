/*
 * Sizes a frame so its content keeps a set width-to-height ratio. After the normal measure pass,
 * onMeasure compares the measured box with the ratio. Unless they differ by 1% or less, it
 * recomputes one or both sides according to the resize mode and measures again with those exact
 * sizes. Changing the ratio or the mode through the setters triggers a new layout pass only when
 * the value actually changes.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    /**
     * Width divided by height; 0 means no ratio, which leaves the normal measurement untouched.
     */
    private float aspectRatio;
    private int resizeMode;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        resizeMode = 0;
    }

    public void setAspectRatio(float f) {
        if (aspectRatio != f) {
            aspectRatio = f;
            requestLayout();
        }
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setResizeMode(int i) {
        if (resizeMode != i) {
            resizeMode = i;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        if (aspectRatio != 0.0f) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Relative mismatch between the wanted ratio and the measured box, e.g. ratio 16/9 on
            // a 1000x1000 box gives 1.778 / 1.0 - 1 = 0.778; a positive value means the box is too
            // tall for the ratio.
            float f = (aspectRatio / (((float) measuredWidth) / ((float) measuredHeight))) - 1.0f;
            // Within 1% the first measurement stands and no second pass runs.
            if (!(Math.abs(f) <= 0.01f)) {
                // 1 keeps the width, 2 keeps the height, 3 keeps both, 4 zooms, any other mode fits
                switch (resizeMode) {
                    case 1:
                        measuredHeight = (int) (((float) measuredWidth) / aspectRatio);
                        break;
                    case 2:
                        measuredWidth = (int) (((float) measuredHeight) * aspectRatio);
                        break;
                    case 3:
                        break;
                    case 4:
                        // Zoom: the width the ratio needs at the current height. If that is
                        // narrower than the box, both sides scale up until the width fills it,
                        // e.g. ratio 0.5 on 1000x1000 gives 500, scale 2, result 1000x2000.
                        // Otherwise the wider width is kept, e.g. 16/9 gives 1777x1000.
                        int i4 = (int) (aspectRatio * ((float) measuredHeight));
                        if (i4 < measuredWidth) {
                            float f2 = (float) i4;
                            float scale = ((float) measuredWidth) / f2;
                            measuredWidth = (int) (f2 * scale);
                            measuredHeight = (int) (((float) measuredHeight) * scale);
                        } else {
                            measuredWidth = i4;
                        }
                        break;
                    default:
                        // Fit: for 16/9 on 1000x1000, f is 0.778, so the height shrinks to 562; a
                        // negative f shrinks the width instead.
                        if (f > 0.0f) {
                            measuredHeight = (int) (((float) measuredWidth) / aspectRatio);
                        } else {
                            measuredWidth = (int) (((float) measuredHeight) * aspectRatio);
                        }
                        break;
                }
                // The second pass forces both computed sizes exactly, so the children are measured
                // inside the adjusted box.
                super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
            }
        }
    }

}
