/*
 * Base edge treatment: it reports itself as not circular and draws one straight line to cornerX at
 * y zero.
 */
package o;
import com.google.android.material.shape.ShapePath;

public class EdgeTreatment {
    boolean isCircular() {
        return false;
    }

    public void getEdgePath(float cornerX, float cornerY, float adjacentEdge, ShapePath shapePath) {
        shapePath.lineTo(cornerX, 0.0f);
    }
}
