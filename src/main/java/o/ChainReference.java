/*
 * Converts density-independent pixels to pixels using the system display density.
 */
package o;

import android.content.res.Resources;

public final class ChainReference {
    public static final int dpToPx(int value) {
        Resources resources = Resources.getSystem();
        float metrics = resources.getDisplayMetrics().density;
        // The cast truncates: 3 dp at density 2.75 gives 8.25, which becomes 8.
        return (int) (value * metrics);
    }
}
