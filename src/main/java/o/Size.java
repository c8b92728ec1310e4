package o;

/**
 * Written for o/ScaleManager (a copy of ScalableVideoView's
 * ScaleManager), which reads a view's and a video's size through this type (the library's Size).
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
