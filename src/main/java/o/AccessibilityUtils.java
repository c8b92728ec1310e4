/*
 * Static helpers for a View's accessibility: one gives the view accessibility focus and sends an
 * event about it, one hides the view from accessibility services, and one installs a compat
 * delegate. Each checks its arguments for null first.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

public final class AccessibilityUtils {
    public static final View focusForAccessibility(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Action 64 is AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS; the view is returned so
        // the call can be chained.
        view.performAccessibilityAction(64, null);
        view.sendAccessibilityEvent(4);
        return view;
    }

    public static final void hideFromAccessibility(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setImportantForAccessibility(4);
    }

    public static final void setAccessibilityDelegate(View view, AccessibilityDelegateCompat accessibilityDelegateCompat) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(accessibilityDelegateCompat, "delegate");
        ViewCompat.setAccessibilityDelegate(view, accessibilityDelegateCompat);
    }
}
