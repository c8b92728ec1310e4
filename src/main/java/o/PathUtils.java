/*
 * Static helpers for Lottie shape data and animation math. buildPath turns a ShapeData's initial
 * point and cubic curves into an Android Path; the other helpers floor-mod, clamp, interpolate and
 * range-test numbers or extend key paths. buildPath keeps the previous vertex in the shared static
 * LAST_POINT, so that point is scratch state for one call at a time.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class PathUtils {
    private static final PointF LAST_POINT = new PointF();

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static void buildPath(ShapeData shapeData, Path outPath) {
        // Reset first so the path holds only this shape.
        outPath.reset();
        PointF initialPoint = shapeData.getInitialPoint();
        outPath.moveTo(initialPoint.x, initialPoint.y);
        LAST_POINT.set(initialPoint.x, initialPoint.y);
        int i = 0;
        while (i < shapeData.getCurves().size()) {
            CubicCurveData curve = (CubicCurveData) shapeData.getCurves().get(i);
            PointF controlPoint1 = curve.getControlPoint1();
            PointF controlPoint2 = curve.getControlPoint2();
            PointF vertex = curve.getVertex();
            PointF lastPoint = LAST_POINT;
            // Control points lying on the end points mean the segment is a straight line
            if (controlPoint1.equals(lastPoint) && controlPoint2.equals(vertex)) {
                outPath.lineTo(vertex.x, vertex.y);
            } else {
                outPath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            // The vertex becomes the point that the next segment's first control point is compared
            // against.
            lastPoint.set(vertex.x, vertex.y);
            i++;
        }
        // Closing adds a segment back to the initial point.
        if (shapeData.isClosed()) {
            outPath.close();
        }
    }

    /**
     * Both arguments are truncated toward zero before the integer floor-mod. E.g. floorMod(-7.5f,
     * 3f) uses -7 and 3, floorDiv gives -3, and the result is -7 - 3*(-3) = 2. A y below 1 in
     * magnitude truncates to 0, and the division throws ArithmeticException.
     */
    static int floorMod(float x, float y) {
        return floorMod((int) x, (int) y);
    }

    private static int floorMod(int x, int y) {
        return x - (y * floorDiv(x, y));
    }

    private static int floorDiv(int x, int y) {
        // Java's / truncates toward zero, e.g. -7 / 3 = -2, which the next step corrects to -3.
        int quotient = x / y;
        // Round toward negative infinity when the signs differ and the division is not exact
        if (((x ^ y) >= 0 ? 1 : 0) == 0 && x % y != 0) {
            return quotient - 1;
        }
        return quotient;
    }

    public static int clamp(int number, int min, int max) {
        // min is applied last, so the result is min whenever min exceeds max; e.g. clamp(5, 0, 3)
        // = 3.
        return Math.max(min, Math.min(max, number));
    }

    public static float clamp(float number, float min, float max) {
        return Math.max(min, Math.min(max, number));
    }

    public static void addIfWithin(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, KeyPathElementContent content) {
        // Adds the partial key path, extended by the content's name and resolved to that content,
        // only when keyPath fully matches that name at this depth.
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }

    public static boolean inRange(float number, float min, float max) {
        // Both bounds are inclusive.
        if (number >= min && number <= max) {
            return true;
        }
        return false;
    }

    public static float lerp(float start, float end, float fraction) {
        return start + (fraction * (end - start));
    }

    public static int lerp(int start, int end, float fraction) {
        // Computed in float, then truncated toward zero, e.g. lerp(0, 10, 0.35f) = 3 and lerp(0,
        // -10, 0.35f) = -3.
        return (int) (start + fraction * (end - start));
    }
}
