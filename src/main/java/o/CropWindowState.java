/*
 * Holds the crop rectangle and the size limits around it, and turns a touch point into the handle
 * that a drag should move. createMoveHandler picks a handle type from the touch point and the
 * rectangle. For oval shapes it uses sixths of the rectangle, and otherwise it uses touch-radius
 * hit tests; it then builds a CropWindowMoveHandler that receives this object. Sizes arrive
 * through setImageSize, setViewSize, setScale and setOptions. setOptions overwrites the image and
 * view sizes from the first two, so the order of calls decides what the limit getters see.
 */
package o;

import android.graphics.RectF;

import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropWindowMoveHandler;

public final class CropWindowState {
    private final RectF cropRect = new RectF();
    private float imageWidth;
    private float imageHeight;
    private float minCropWidth;
    private float minCropHeight;
    private float maxCropWidth;
    private float maxCropHeight;
    private float scaleX = 1f, scaleY = 1f;
    private float viewWidth;
    private float viewHeight;

    /**
     * A scratch rectangle that getCropRectCopy reuses on every call.
     */
    private final RectF tempRect = new RectF();

    public RectF getCropRectCopy() {
        // Each call fills and returns the same instance, so an earlier result changes under a
        // caller that keeps it; copy it if it must survive.
        tempRect.set(cropRect);
        return tempRect;
    }

    public float getLeftLimit() {
        // Takes the larger of the minimum crop width and imageWidth divided by scaleX. With
        // imageWidth 400, scaleX 2 and minCropWidth 50, this gives 200.
        return Math.max(minCropWidth, imageWidth / scaleX);
    }

    public float getTopLimit() {
        return Math.max(minCropHeight, imageHeight / scaleY);
    }

    public float getRightLimit() {
        // maxCropWidth starts at 0, so before setScale this returns 0 for any non-negative view
        // width.
        return Math.min(maxCropWidth, viewWidth / scaleX);
    }

    public float getBottomLimit() {
        return Math.min(maxCropHeight, viewHeight / scaleY);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setImageSize(int imageWidth, int imageHeight) {
        this.imageWidth = (float) imageWidth;
        this.imageHeight = (float) imageHeight;
    }

    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * The scale factors are divisors in the limit getters, so a zero scale makes those limits
     * infinite or NaN.
     */
    public void setScale(float maxCropWidth, float maxCropHeight, float scaleX, float scaleY) {
        this.maxCropWidth = maxCropWidth;
        this.maxCropHeight = maxCropHeight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setOptions(CropImageOptions options) {
        // Copies the option values as given, with no checks. The image and view sizes set here
        // replace any from setImageSize or setViewSize.
        this.minCropWidth = options.asBinder;
        this.minCropHeight = options.ICustomTabsCallback$Default;
        this.imageWidth = options.onRelationshipValidationResult;
        this.imageHeight = options.onNavigationEvent;
        this.viewWidth = options.ICustomTabsCallback;
        this.viewHeight = options.onMessageChannelReady;
    }

    public void setCropRect(RectF cropRect) {
        this.cropRect.set(cropRect);
    }

    public boolean isLargeEnough() {
        // Both sides must be at least 100; a rectangle 100 wide and 40 high is not large enough.
        return !(cropRect.width() < 100) && !(cropRect.height() < 100);
    }

    public CropWindowMoveHandler createMoveHandler(float x, float y, float touchRadius, CropImageView.CropShape cropShape) {
        CropWindowMoveHandler.Type handleType;
        if (cropShape == CropImageView.CropShape.OVAL) {
            // The oval path ignores the touch radius and always yields a handle, because every
            // point falls into one of nine regions.
            handleType = getOvalHandleType(x, y);
        } else {
            handleType = getHandleType(x, y, touchRadius);
        }

        if (handleType != null) {
            return new CropWindowMoveHandler(handleType, this, x, y);
        }

        // Null means the touch missed every zone, which only the rectangular path can produce.
        return null;
    }

    /**
     * Tests run in priority order: the corners first, then the centre when the window is too
     * small, then the four edges, then the centre again. Checking the small-window centre early
     * keeps overlapping edge zones from hiding the move handle. Example: for rect (0,0,80,80),
     * radius 24 and touch (40,10), no corner is within 24 in both axes, and the point is inside a
     * too-small window, so CENTER wins over TOP.
     */
    private CropWindowMoveHandler.Type getHandleType(float x, float y, float touchRadius) {
        if (isNearCorner(x, y, cropRect.left, cropRect.top, touchRadius)) {
            return CropWindowMoveHandler.Type.TOP_LEFT;
        } else if (isNearCorner(x, y, cropRect.right, cropRect.top, touchRadius)) {
            return CropWindowMoveHandler.Type.TOP_RIGHT;
        } else if (isNearCorner(x, y, cropRect.left, cropRect.bottom, touchRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (isNearCorner(x, y, cropRect.right, cropRect.bottom, touchRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        } else if (isInside(x, y, cropRect.left, cropRect.top, cropRect.right, cropRect.bottom) && isTooSmall()) {
            return CropWindowMoveHandler.Type.CENTER;
        } else if (isOnHorizontalEdge(x, y, cropRect.left, cropRect.right, cropRect.top, touchRadius)) {
            return CropWindowMoveHandler.Type.TOP;
        } else if (isOnHorizontalEdge(x, y, cropRect.left, cropRect.right, cropRect.bottom, touchRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM;
        } else if (isOnVerticalEdge(x, y, cropRect.left, cropRect.top, cropRect.bottom, touchRadius)) {
            return CropWindowMoveHandler.Type.LEFT;
        } else if (isOnVerticalEdge(x, y, cropRect.right, cropRect.top, cropRect.bottom, touchRadius)) {
            return CropWindowMoveHandler.Type.RIGHT;
        } else if (isInside(x, y, cropRect.left, cropRect.top, cropRect.right, cropRect.bottom) && !isTooSmall()) {
            return CropWindowMoveHandler.Type.CENTER;
        }
        return null;
    }

    private CropWindowMoveHandler.Type getOvalHandleType(float x, float y) {
        // Splits each side into sixths. For width 120 starting at left 0, the columns are x below
        // 20, x below 100, and the rest, so the middle column spans four sixths; rows are split
        // the same way by height.
        float thirdWidth = cropRect.width() / 6;
        float thirdHeight = cropRect.height() / 6;
        float left = cropRect.left;
        float left2 = cropRect.left + thirdWidth * 5;
        float top = cropRect.top + thirdHeight;
        float top2 = cropRect.top + thirdHeight * 5;

        if (x < left + thirdWidth) {
            if (y < top) {
                return CropWindowMoveHandler.Type.TOP_LEFT;
            } else if (y < top2) {
                return CropWindowMoveHandler.Type.LEFT;
            } else {
                return CropWindowMoveHandler.Type.BOTTOM_LEFT;
            }
        } else if (x < left2) {
            if (y < top) {
                return CropWindowMoveHandler.Type.TOP;
            } else if (y < top2) {
                return CropWindowMoveHandler.Type.CENTER;
            } else {
                return CropWindowMoveHandler.Type.BOTTOM;
            }
        } else {
            if (y < top) {
                return CropWindowMoveHandler.Type.TOP_RIGHT;
            } else if (y < top2) {
                return CropWindowMoveHandler.Type.RIGHT;
            } else {
                return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
            }
        }
    }

    private static boolean isNearCorner(float x, float y, float cx, float cy, float targetRadius) {
        float dx = Math.abs(x - cx);
        float dy = Math.abs(y - cy);
        // This is a square test, not a circle: a point 20 away in both axes counts for a radius of
        // 20.
        return (dx <= targetRadius && dy <= targetRadius);
    }

    private static boolean isOnHorizontalEdge(float x, float y, float left, float right, float top, float targetRadius) {
        float dx = Math.abs(y - top);
        // Left and right are exclusive, so a point exactly at a corner's x can only match through
        // the corner test.
        return (x > left && x < right && dx <= targetRadius);
    }

    private static boolean isOnVerticalEdge(float x, float y, float left, float top, float bottom, float targetRadius) {
        float dx = Math.abs(x - left);
        return dx <= targetRadius && y > top && y < bottom;
    }

    private boolean isTooSmall() {
        return !isLargeEnough();
    }

    private static boolean isInside(float x, float y, float left, float top, float right, float bottom) {
        // The bounds are strict, so a point lying exactly on the border is not inside.
        return x > left && x < right && y > top && y < bottom;
    }
}
