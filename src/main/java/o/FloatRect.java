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

    /**
     * Exact float comparison of all four edges, so any NaN edge fails unless both are the same
     * object. A null argument throws NullPointerException.
     */
    public boolean sameAs(FloatRect bezierVox) {
        if (this == bezierVox) {
            return true;
        }
        if (this.left == bezierVox.left && this.top == bezierVox.top && this.right == bezierVox.right && this.bottom == bezierVox.bottom) {
            return true;
        }
        return false;
    }
}
