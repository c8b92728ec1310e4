package o;

/**
 * Written for o/ScaleManager (a copy of ScalableVideoView's
 * ScaleManager), which reads a view's and a video's size through this type: InstrumentAction() is
 * the width and $values() the height (the library's Size.getWidth/getHeight).
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int InstrumentAction() {
        return width;
    }

    public int $values() {
        return height;
    }
}
