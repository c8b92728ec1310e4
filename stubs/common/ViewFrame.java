// Stand-in for react-native-safe-area-context's Rect (the library is not served), as
// common/ViewBoundsHelper, the tree's copy of its SafeAreaUtils, builds it: a view's frame.
package common;

public class ViewFrame {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public ViewFrame(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
