/*
 * Accessibility delegate that makes a view report itself as a Button whose spoken description is
 * computed by a caller-supplied function each time the node is built.
 */
package o;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final Function1<View, String> descriptionProvider;

  public ButtonAccessibilityDelegate(Function1<? super View, String> onAccessibility) {
    Intrinsics.checkNotNullParameter(onAccessibility, "onAccessibility");
    this.descriptionProvider = (Function1<View, String>) onAccessibility;
  }

  @Override // androidx.core.view.AccessibilityDelegateCompat
  public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
    // The base class fills the node from the view first, so the overrides below replace its values
    // instead of being overwritten.
    super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
    if (accessibilityNodeInfoCompat != null) {
      accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }
    if (accessibilityNodeInfoCompat != null) {
      // Clearing collection item info stops the view from being announced as an item in a list or
      // grid.
      accessibilityNodeInfoCompat.setCollectionItemInfo(null);
    }
    if (!(view == null || accessibilityNodeInfoCompat == null)) {
      // The provider runs on every node initialisation, so the description follows the view's
      // current state rather than a stored value.
      accessibilityNodeInfoCompat.setContentDescription(this.descriptionProvider.invoke(view));
    }
  }
}
