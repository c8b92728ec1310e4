/*
 * Edge treatment that reports itself as circular. It replaces whatever the path held with a
 * pointed V whose apex sits at x = cornerY and whose two arms slope at 45 degrees.
 */
package o;
import com.google.android.material.shape.ShapePath;

public final class MarkerEdgeTreatment extends EdgeTreatment {
    private final float radius;

    public MarkerEdgeTreatment(float scale) {
        this.radius = scale - 0.001f;
    }

    @Override
    public void getEdgePath(float cornerX, float cornerY, float adjacentEdge, ShapePath shapePath) {
        // probeX is radius times sqrt(2)/2, and probeY works out equal to it. For radius 1, both
        // are about 0.707, the apex y is 1 - sqrt(2), about -0.414, and the arm ends lie near
        // (cornerY - 0.707, 0.293) and (cornerY + 0.707, 0.293).
        float probeX = (float) ((((double) this.radius) * Math.sqrt(2.0d)) / 2.0d);
        float probeY = (float) Math.sqrt(Math.pow((double) this.radius, 2.0d) - Math.pow((double) probeX, 2.0d));
        float startX = cornerY - probeX;
        float startY = (float) (-((Math.sqrt(2.0d) * ((double) this.radius)) - ((double) this.radius)));
        // reset throws away the earlier contents of shapePath, so only these three points remain.
        shapePath.reset(startX, probeY + startY);
        shapePath.lineTo(cornerY, (float) (-((Math.sqrt(2.0d) * ((double) this.radius)) - ((double) this.radius))));
        shapePath.lineTo(cornerY + probeX, (float) (-((Math.sqrt(2.0d) * ((double) this.radius)) - ((double) this.radius))) + probeY);
    }

    @Override
    boolean isCircular() {
        return true;
    }
}
