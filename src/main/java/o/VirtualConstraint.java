/*
 * Text shadow node that reports itself virtual, so React Native creates no native view for it.
 */
package o;

import com.facebook.react.views.text.ReactBaseTextShadowNode;

public class VirtualConstraint extends ReactBaseTextShadowNode {
  @Override
  public boolean isVirtual() {
    return true;
  }
}
