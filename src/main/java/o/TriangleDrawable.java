/*
 * Paints a filled triangle in the paint colour, pointing one of four ways chosen by shape, within
 * the drawable's width and height. The path is rebuilt whenever the bounds change, and draw builds
 * it on first use if it is still null. Colour, alpha and filter calls all go to the one paint, and
 * getOpacity reports the result.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class TriangleDrawable extends ColorDrawable {
    public Path trianglePath;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so the slanted edges are smoothed.
     */
    public final Paint paint = new Paint(1);
    public final int backgroundColor = Color.TRANSPARENT;
    /**
     * 0 points left, 1 up, 2 right, 3 down; any other value leaves the path empty, so nothing is
     * filled.
     */
    public final int shape;

    public TriangleDrawable(int color, int shape) {
        this.paint.setColor(color);
        this.shape = shape;
    }

    /**
     * Coordinates start at 0,0, so the path uses only the rect's width and height and ignores its
     * left and top.
     */
    public final void buildPath(Rect rect) {
        synchronized (this) {
            trianglePath = new Path();
            switch (shape) {
                case 0:
                    // For a 20x10 rect the points are (20,10), (0,5), (20,0); integer halving
                    // makes height 11 give 5.
                    trianglePath.moveTo(rect.width(), rect.height());
                    trianglePath.lineTo(0, rect.height() / 2);
                    trianglePath.lineTo(rect.width(), 0);
                    trianglePath.lineTo(rect.width(), rect.height());
                    break;

                case 1:
                    trianglePath.moveTo(0, rect.height());
                    trianglePath.lineTo(rect.width() / 2, 0);
                    trianglePath.lineTo(rect.width(), rect.height());
                    trianglePath.lineTo(0, rect.height());
                    break;

                case 2:
                    trianglePath.moveTo(0, 0);
                    trianglePath.lineTo(rect.width(), rect.height() / 2);
                    trianglePath.lineTo(0, rect.height());
                    trianglePath.lineTo(0, 0);
                    break;

                case 3:
                    trianglePath.moveTo(0, 0);
                    trianglePath.lineTo(rect.width() / 2, rect.height());
                    trianglePath.lineTo(rect.width(), 0);
                    trianglePath.lineTo(0, 0);
                    break;
            }
            // Close joins the last point to the start; the explicit return line already does this.
            trianglePath.close();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        // Covers a draw before any bounds change has built the path.
        if (trianglePath == null) {
            buildPath(getBounds());
        }
        canvas.drawPath(trianglePath, paint);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }
        // The unsigned shift yields the top alpha byte 0 to 255, for example 0x80FF0000 gives 128,
        // which is translucent.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        buildPath(rect);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
