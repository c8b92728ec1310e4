/*
 * Accessibility delegate that makes a view present itself as plain, non-clickable text to
 * accessibility services, whether or not it handles taps.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class TextViewAccessibilityDelegate extends AccessibilityDelegateCompat {
  @Override // androidx.core.view.AccessibilityDelegateCompat
  public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
    // A view without a listener gets a no-op one, which also makes the view clickable. Views that
    // already have a listener keep it.
    if (!(view == null || view.hasOnClickListeners())) {
      view.setOnClickListener(v -> ignoreClick());
    }
    // The base class fills the node from the view before the class name and click state are
    // overridden below.
    super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
    if (accessibilityNodeInfoCompat != null) {
      accessibilityNodeInfoCompat.setClassName(TextView.class.getName());
    }
    if (accessibilityNodeInfoCompat != null) {
      // Removing the click action and clearing clickable together stop services from announcing
      // the view as actionable.
      accessibilityNodeInfoCompat.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
    }
    if (accessibilityNodeInfoCompat != null) {
      accessibilityNodeInfoCompat.setClickable(false);
    }
  }

  public static final void ignoreClick() {}
}
