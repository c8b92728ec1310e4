/*
 * Base state for a native-driven animation: its id, the animated node it drives, a completion
 * callback and a reset flag, with frame stepping left to subclasses.
 */
package o;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationCausedNativeException;
import com.facebook.react.bridge.ReadableMap;

abstract class BaseAnimation {
  boolean resetEnabled = false;
  int animationId;

  AnimatedNode animatedNode;

  Callback callback;

  /**
   * Subclasses that allow reset must override this; the default throws a JS-caused exception
   * naming the concrete class.
   */
  public void reset(ReadableMap config) {
    StringBuilder builder = new StringBuilder("Animation config for ").append(getClass().getSimpleName())
        .append(" cannot be reset");
    throw new JSApplicationCausedNativeException(builder.toString());
  }

  public abstract void advance(long frameTime);
}
