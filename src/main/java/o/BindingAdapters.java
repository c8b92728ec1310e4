package o;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding adapters the generated bindings of this package call: a view shown or taken out of the
 * layout by a nullable flag, and a shimmer started or stopped.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the view when the flag is true; false or null takes it out of the layout. */
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public static void setShimmerActive(ShimmerFrameLayout layout, boolean active) {
        if (active) {
            layout.startShimmer();
        } else {
            layout.stopShimmer();
        }
    }

    public static void setShimmerRunning(ShimmerFrameLayout layout, boolean running) {
        setShimmerActive(layout, running);
    }
}
