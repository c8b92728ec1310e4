/*
 * Measures how far system window insets overlap a view, using the root view's insets and its
 * on-screen rectangle, and maps a descendant's drawing rectangle into an ancestor's coordinates.
 * Both public methods return null when the view is unmeasured, detached or not a descendant.
 */
package common;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public class ViewBoundsHelper
{
    ViewBoundsHelper() {
    }
    
    private static ViewInsets getRootInsets(final View view) {
        // API 23 and later read the insets directly; earlier versions fall back to the visible
        // display frame.
        if (Build.VERSION.SDK_INT >= 23) {
            final WindowInsets rootWindowInsets = view.getRootWindowInsets();
            if (rootWindowInsets == null) {
                return null;
            }
            // The bottom takes the smaller of the system-window and stable insets, e.g. min(800,
            // 126) = 126.
            return new ViewInsets((float)rootWindowInsets.getSystemWindowInsetTop(), (float)rootWindowInsets.getSystemWindowInsetRight(), (float)Math.min(rootWindowInsets.getSystemWindowInsetBottom(), rootWindowInsets.getStableInsetBottom()), (float)rootWindowInsets.getSystemWindowInsetLeft());
        }
        // Older platforms: derive the insets from the visible display frame.
        final Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // Right and bottom are the gaps between the view's size and the visible frame, e.g. width
        // 1080 with frame right 1080 gives 0.
        return new ViewInsets((float)rect.top, (float)(view.getWidth() - rect.right), (float)(view.getHeight() - rect.bottom), (float)rect.left);
    }
    
    public static ViewInsets getVisibleBounds(final View view) {
        // A height of 0 means the view is not laid out yet, so no bounds are computed.
        if (view.getHeight() == 0) {
            return null;
        }
        final View rootView = view.getRootView();
        final ViewInsets rootInsets = getRootInsets(rootView);
        if (rootInsets == null) {
            return null;
        }
        final float n = (float)rootView.getWidth();
        final float n2 = (float)rootView.getHeight();
        final Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Overlap of the top inset with the view, e.g. inset 63 and view top 20 give 43; a view
        // starting at 200 gives a negative value, clamped to 0.
        final float top = Math.max(rootInsets.top - rect.top, 0.0f);
        final float left = Math.max(rootInsets.left - rect.left, 0.0f);
        // Root height 2000, view top 1800 and height 200 end at the root edge: min(0, 0) + inset
        // 126 = 126; a view ending at 1500 gives -500 + 126, clamped to 0.
        final float bottom = Math.max(Math.min(rect.top + view.getHeight() - n2, 0.0f) + rootInsets.bottom, 0.0f);
        final float right = Math.max(Math.min(rect.left + view.getWidth() - n, 0.0f) + rootInsets.right, 0.0f);
        // The insets object from getRootInsets is reused and returned with its fields replaced.
        rootInsets.top = top;
        rootInsets.left = left;
        rootInsets.bottom = bottom;
        rootInsets.right = right;
        return rootInsets;
    }
    
    public static ViewFrame getDescendantRect(final ViewGroup viewGroup, final View view) {
        // A detached view has no place in the hierarchy to measure against.
        if (view.getParent() == null) {
            return null;
        }
        final Rect rect = new Rect();
        view.getDrawingRect(rect);
        try {
            // Throws IllegalArgumentException when the view is not a descendant of viewGroup; that
            // case is logged and returns null.
            viewGroup.offsetDescendantRectToMyCoords(view, rect);
            // Only the position comes from the offset rectangle; the size is the view's own width
            // and height.
            return new ViewFrame(rect.left, rect.top, view.getWidth(), view.getHeight());
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
