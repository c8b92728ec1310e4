/*
 * Makes a view act as a button for accessibility services: when node info is built, a view with no
 * click listener gets a NoOpClickListener, and the node's class name is reported as Button. A
 * click action from those services is routed to performClick on the target view passed to the
 * constructor, which may differ from the view the delegate is attached to.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ClickableButtonDelegate extends AccessibilityDelegateCompat {
    public final View target;

    public ClickableButtonDelegate(View view) {
        this.target = view;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The listener is attached before super fills in the node, so the node already reflects
        // the view as clickable when it is populated.
        if (!(view == null || view.hasOnClickListeners())) {
            view.setOnClickListener(new NoOpClickListener());
        }
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        if (accessibilityNodeInfoCompat != null) {
            // Reporting Button's class name makes screen readers announce the view as a button,
            // whatever its real type is.
            accessibilityNodeInfoCompat.setClassName(Button.class.getName());
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // 16 is AccessibilityNodeInfo.ACTION_CLICK; other actions, or a null target, fall through
        // to the default handling.
        if (i == 16) {
            View view2 = this.target;
            if (view2 != null) {
                return view2.performClick();
            }
        }
        return super.performAccessibilityAction(view, i, bundle);
    }

    public static final void noOp() {
    }
}
