package o;

/**
 * Default edge treatment: not circular, one straight segment.
 */
public class setCustomContentView {
    boolean isCircular() {
        return false;
    }

    /**
     * Only cornerX is used, and y is always 0.
     */
    public void valueOf(float cornerX, float cornerY, float adjacentEdge, setGroupAlertBehavior shapePath) {
        shapePath.valueOf(cornerX, 0.0f);
    }
}
