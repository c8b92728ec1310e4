/*
 * Produces a filtered, scaled copy of a bitmap. Each side is normally cut to a quarter, but when
 * that would leave either side below minDimension (400 by default), both sides are scaled so the
 * shorter original side becomes exactly minDimension, keeping the aspect ratio.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import kotlin.Pair;

import kotlin.ranges.RangesKt;

public final class DownscaleBitmapScaler implements BitmapScaler {

    private static final int DEFAULT_MIN_DIMENSION = 400;
    private static final double SCALE_FACTOR_BY_DIM = 0.25;
    private final int minDimension;

    public DownscaleBitmapScaler() {
        this(DEFAULT_MIN_DIMENSION);
    }

    public DownscaleBitmapScaler(final int minDimension) {
        this.minDimension = minDimension;
    }

    @Override
    public Bitmap scale(final Bitmap bitmap) {
        final Pair<Integer, Integer> newSize = computeScaledSize20(
            bitmap.getWidth(), bitmap.getHeight());
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(
            bitmap, newSize.getFirst(), newSize.getSecond(), true);
        return scaledBitmap;
    }

    /**
     * Reduces the size of the image by 4 times using the min dimension as a threshold.
     */
    private Pair<Integer, Integer> computeScaledSize20(final int width, final int height) {
        double scaledWidth = width * SCALE_FACTOR_BY_DIM;
        double scaledHeight = height * SCALE_FACTOR_BY_DIM;
        // For 1080x2400 the quarter size is 270x600, and 270 < 400. The smaller side, 1080, then
        // gives a factor of 400/1080, so the result is 400x888. A 200x300 source is scaled up to
        // 400x600 by the same path.
        if (scaledWidth < minDimension || scaledHeight < minDimension) {
            double magnitude = RangesKt.coerceAtMost(width, height);
            double relativeMinDimension = minDimension / magnitude;
            scaledWidth = width * relativeMinDimension;
            scaledHeight = height * relativeMinDimension;
        }
        // The cast truncates, so 888.9 becomes 888.
        return new Pair<Integer, Integer>((int) scaledWidth, (int) scaledHeight);
    }
}
