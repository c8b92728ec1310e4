/*
 * getMatrix maps each ScalableType to one of four scale rules: native size (video over view on
 * each axis), fit (the smaller view-over-video ratio), crop (the larger ratio) or plain stretch.
 * scaleMatrix(sx, sy, pivot) then builds a Matrix scaled about a pivot taken from the view size.
 * The INSIDE types use native size unless the video exceeds the view on either axis, and fit in
 * that case. A zero dimension in either Size gives Infinity or NaN factors, because float division
 * does not throw.
 */
package o;

import android.graphics.Matrix;

import com.yqritc.scalablevideoview.PivotPoint;
import com.yqritc.scalablevideoview.ScalableType;

/**
 * Builds a Matrix placing the video in the view for a ScalableType. getWidth() serves as
 * the horizontal size and getHeight() as the vertical. Scale 1.0 on an axis stretches the video to
 * the view's size on that axis.
 */
public class ScaleManager {
    /**
     * Both sizes are set only by the constructor, and every getMatrix call rebuilds the matrix
     * from them.
     */
    private Size videoSize;
    private Size viewSize;

    public ScaleManager(Size viewSize2, Size videoSize2) {
        this.viewSize = viewSize2;
        this.videoSize = videoSize2;
    }

    public Matrix getMatrix(ScalableType type) {
        // A null type makes this switch throw NullPointerException.
        switch (type) {
            case NONE:
                return matrixNone();
            case FIT_CENTER:
                return fitCenterMatrix();
            case FIT_START:
                return fitStartMatrix();
            case FIT_END:
                return fitEndMatrix();
            case FIT_XY:
                return fitXYMatrix();
            case LEFT_TOP:
                return scaleMatrix(PivotPoint.LEFT_TOP);
            case LEFT_CENTER:
                return scaleMatrix(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM:
                return scaleMatrix(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP:
                return scaleMatrix(PivotPoint.CENTER_TOP);
            case CENTER:
                return scaleMatrix(PivotPoint.CENTER);
            case CENTER_BOTTOM:
                return scaleMatrix(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP:
                return scaleMatrix(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER:
                return scaleMatrix(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM:
                return scaleMatrix(PivotPoint.RIGHT_BOTTOM);
            case LEFT_TOP_CROP:
                return cropMatrix(PivotPoint.LEFT_TOP);
            case LEFT_CENTER_CROP:
                return cropMatrix(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM_CROP:
                return cropMatrix(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP_CROP:
                return cropMatrix(PivotPoint.CENTER_TOP);
            case CENTER_CROP:
                return cropMatrix(PivotPoint.CENTER);
            case CENTER_BOTTOM_CROP:
                return cropMatrix(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP_CROP:
                return cropMatrix(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER_CROP:
                return cropMatrix(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM_CROP:
                return cropMatrix(PivotPoint.RIGHT_BOTTOM);
            case START_INSIDE:
                return startInsideMatrix();
            case CENTER_INSIDE:
                return centerInsideMatrix();
            case END_INSIDE:
                return endInsideMatrix();
            // Any ScalableType constant not listed above gets null instead of a matrix.
            default:
                return null;
        }
    }

    private static Matrix createScaleMatrix(float sx, float sy, float px, float py) {
        Matrix matrix = new Matrix();
        // setScale keeps the pivot (px, py) fixed, so the pivot decides which edge, corner or
        // center of the view the scaled video stays anchored to.
        matrix.setScale(sx, sy, px, py);
        return matrix;
    }

    private Matrix scaleMatrix(float sx, float sy, PivotPoint pivotPoint) {
        // Pivot x is 0, half or all of the view width, and y is chosen the same way from the
        // height. For a 1080x1920 view, CENTER gives (540, 960) and RIGHT_BOTTOM gives (1080,
        // 1920). Any other value throws IllegalArgumentException.
        switch (pivotPoint) {
            case LEFT_TOP:
                return createScaleMatrix(sx, sy, 0.0f, 0.0f);
            case LEFT_CENTER:
                return createScaleMatrix(sx, sy, 0.0f, ((float) this.viewSize.getHeight()) / 2.0f);
            case LEFT_BOTTOM:
                return createScaleMatrix(sx, sy, 0.0f, (float) this.viewSize.getHeight());
            case CENTER_TOP:
                return createScaleMatrix(sx, sy, ((float) this.viewSize.getWidth()) / 2.0f, 0.0f);
            case CENTER:
                return createScaleMatrix(sx, sy, ((float) this.viewSize.getWidth()) / 2.0f, ((float) this.viewSize.getHeight()) / 2.0f);
            case CENTER_BOTTOM:
                return createScaleMatrix(sx, sy, ((float) this.viewSize.getWidth()) / 2.0f, (float) this.viewSize.getHeight());
            case RIGHT_TOP:
                return createScaleMatrix(sx, sy, (float) this.viewSize.getWidth(), 0.0f);
            case RIGHT_CENTER:
                return createScaleMatrix(sx, sy, (float) this.viewSize.getWidth(), ((float) this.viewSize.getHeight()) / 2.0f);
            case RIGHT_BOTTOM:
                return createScaleMatrix(sx, sy, (float) this.viewSize.getWidth(), (float) this.viewSize.getHeight());
            default:
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
    }

    private Matrix matrixNone() {
        // The video-over-view factors undo the stretch to view size and show the video at its own
        // pixel size. A 640x360 video in a 1280x720 view gets 0.5 on both axes from the top-left
        // corner.
        return scaleMatrix(((float) this.videoSize.getWidth()) / ((float) this.viewSize.getWidth()), ((float) this.videoSize.getHeight()) / ((float) this.viewSize.getHeight()), PivotPoint.LEFT_TOP);
    }

    private Matrix fitMatrix(PivotPoint pivotPoint) {
        float widthRatio = ((float) this.viewSize.getWidth()) / ((float) this.videoSize.getWidth());
        float heightRatio = ((float) this.viewSize.getHeight()) / ((float) this.videoSize.getHeight());
        // Dividing the smaller ratio by each axis's ratio gives 1.0 on the tighter axis. For a
        // 1920x1080 video in a 1080x1920 view the ratios are 0.5625 and 1.7778, so sx is 1.0 and
        // sy is 0.3164, about 607 px tall.
        float minRatio = Math.min(widthRatio, heightRatio);
        return scaleMatrix(minRatio / widthRatio, minRatio / heightRatio, pivotPoint);
    }

    private Matrix fitXYMatrix() {
        // Identity factors keep the video stretched over the whole view, ignoring aspect ratio.
        return scaleMatrix(1.0f, 1.0f, PivotPoint.LEFT_TOP);
    }

    private Matrix fitStartMatrix() {
        return fitMatrix(PivotPoint.LEFT_TOP);
    }

    private Matrix fitCenterMatrix() {
        return fitMatrix(PivotPoint.CENTER);
    }

    private Matrix fitEndMatrix() {
        return fitMatrix(PivotPoint.RIGHT_BOTTOM);
    }

    private Matrix scaleMatrix(PivotPoint pivotPoint) {
        // These are the same factors as matrixNone, scaled about the chosen pivot; content larger
        // than the view extends past its bounds.
        return scaleMatrix(((float) this.videoSize.getWidth()) / ((float) this.viewSize.getWidth()), ((float) this.videoSize.getHeight()) / ((float) this.viewSize.getHeight()), pivotPoint);
    }

    private Matrix cropMatrix(PivotPoint pivotPoint) {
        float widthRatio = ((float) this.viewSize.getWidth()) / ((float) this.videoSize.getWidth());
        float heightRatio = ((float) this.viewSize.getHeight()) / ((float) this.videoSize.getHeight());
        // The larger ratio fills both axes and overflows one. With the same 1920x1080 video in a
        // 1080x1920 view, sy is 1.0 and sx is 3.1605, so the width becomes about 3413 px.
        float maxRatio = Math.max(widthRatio, heightRatio);
        return scaleMatrix(maxRatio / widthRatio, maxRatio / heightRatio, pivotPoint);
    }

    private Matrix startInsideMatrix() {
        // A 640x360 video in a 1280x720 view keeps its native size, while a 1920x1080 video in
        // that view is fitted.
        if (this.videoSize.getWidth() > this.viewSize.getWidth() || this.videoSize.getHeight() > this.viewSize.getHeight()) {
            return fitStartMatrix();
        }
        return scaleMatrix(PivotPoint.LEFT_TOP);
    }

    private Matrix centerInsideMatrix() {
        if (this.videoSize.getWidth() > this.viewSize.getWidth() || this.videoSize.getHeight() > this.viewSize.getHeight()) {
            return fitCenterMatrix();
        }
        return scaleMatrix(PivotPoint.CENTER);
    }

    private Matrix endInsideMatrix() {
        if (this.videoSize.getWidth() > this.viewSize.getWidth() || this.videoSize.getHeight() > this.viewSize.getHeight()) {
            return fitEndMatrix();
        }
        return scaleMatrix(PivotPoint.RIGHT_BOTTOM);
    }
}
