package o;

/**
 * Receives path drawing commands: line and move to a point, and a quadTo taking three floats.
 */
interface PathBuilder {
    void lineTo(float x, float y);

    void moveTo(float x, float y);

    void quadTo(float first, float second, float third);
}
