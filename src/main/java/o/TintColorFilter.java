package o;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * A color filter that tints with the given color using {@link PorterDuff.Mode#SRC_ATOP}.
 */
public class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int tintColor) {
        // SRC_ATOP keeps the drawn content's alpha and paints the tint over it.
        super(tintColor, PorterDuff.Mode.SRC_ATOP);
    }
}
