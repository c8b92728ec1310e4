/*
 * Layout shadow node that, after inserting each child, sets that child's style width and height
 * from the point DimensionRatioParser derives from the themed context.
 */
package o;

import android.graphics.Point;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ReactShadowNodeImpl;

public class RatioShadowNode extends LayoutShadowNode {

  @Override public void addChildAt(ReactShadowNodeImpl childNode, int i) {
    super.addChildAt(childNode, i);
    Point wh = DimensionRatioParser.parse(getThemedContext());
    childNode.setStyleWidth(wh.x);
    childNode.setStyleHeight(wh.y);
  }
}
