/*
 * Holds a rectangle as four float edges set by the package-private constructor, and sameAs
 * compares another rectangle with this one edge by edge.
 */
package o;

public class FloatRect {
    float bottom;
    float left;
    float right;
    float top;

    FloatRect(float left2, float top2, float right2, float bottom2) {
        this.left = left2;
        this.top = top2;
        this.right = right2;
        this.bottom = bottom2;
    }

    public boolean sameAs(FloatRect other) {
        if (this == other) {
            return true;
        }
        // Float == is exact, so a NaN edge never matches and 0.0f matches -0.0f.
        if (this.left == other.left && this.top == other.top && this.right == other.right && this.bottom == other.bottom) {
            return true;
        }
        return false;
    }
}
