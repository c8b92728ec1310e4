package com.garmeza.react.bridge;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.shimmer.Shimmer;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class NativeShimmerView extends ShimmerFrameLayout {
    private final Shimmer.ColorHighlightBuilder shimmerBuilder;
    private final ShapeAppearanceModel.Builder shapeAppearanceModel;

    public NativeShimmerView(Context context) {
        super(context);
        // Each builder is created once per view and handed out by its getter. Edits to a builder
        // take effect only when reloadAnimation runs.
        this.shimmerBuilder = (Shimmer.ColorHighlightBuilder) new Shimmer.ColorHighlightBuilder().setTilt(0.0F);
        ShapeAppearanceModel.Builder model = new ShapeAppearanceModel().toBuilder();
        this.shapeAppearanceModel = model;
    }

    public final Shimmer.ColorHighlightBuilder getConfigContainer() {
        return this.shimmerBuilder;
    }

    public final ShapeAppearanceModel.Builder getCornerContainer() {
        return this.shapeAppearanceModel;
    }

    // Applies the configured shape as background and the configured shimmer.
    public final void reloadAnimation() {
        // This builds a new background on every call, so it must run again after any later builder
        // change.
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearanceModel.build());
        ViewCompat.setBackground(this, background);
        this.setShimmer(this.shimmerBuilder.build());
    }
}
