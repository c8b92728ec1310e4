// Stand-in for react-native-safe-area-context's EdgeInsets (the library is not served), as
// common/ViewBoundsHelper, the tree's copy of its SafeAreaUtils, builds and changes it.
package common;

public class ViewInsets {
    public float top;
    public float right;
    public float bottom;
    public float left;

    public ViewInsets(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }
}
