package com.garmeza.react.bridge;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.shimmer.valueOf;

import o.setContentTitle;
import o.setForegroundServiceBehavior;

public final class NativeShimmerView extends ShimmerFrameLayout {
    private final valueOf.values shimmerBuilder;
    private final setForegroundServiceBehavior.values shapeAppearanceModel;

    public NativeShimmerView(Context context) {
        super(context);
        // Each builder is created once per view and handed out by its getter. Edits to a builder
        // take effect only when updateBackground runs.
        this.shimmerBuilder = (valueOf.values) new valueOf.values().ah$b(0.0F);
        setForegroundServiceBehavior.values model = new setForegroundServiceBehavior().HaptikSDK$b();
        this.shapeAppearanceModel = model;
    }

    public final valueOf.values getShimmerBuilder() {
        return this.shimmerBuilder;
    }

    public final setForegroundServiceBehavior.values getShapeAppearanceModel() {
        return this.shapeAppearanceModel;
    }

    // Applies the configured shape as background and the configured shimmer.
    public final void updateBackground() {
        // This builds a new background on every call, so it must run again after any later builder
        // change.
        setContentTitle background = new setContentTitle(this.shapeAppearanceModel.valueOf());
        ViewCompat.setBackground(this, background);
        this.valueOf(this.shimmerBuilder.InstrumentAction());
    }
}
