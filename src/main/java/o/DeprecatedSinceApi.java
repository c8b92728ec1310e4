/*
 * Contract for looking up resources by id: drawables, formatted strings, plural strings, colors
 * and dimensions, plus building text with spans from a list of styled ranges.
 */
package o;

import android.graphics.drawable.Drawable;

import java.util.List;

public interface DeprecatedSinceApi {
    Drawable getDrawable(
            int resId
    );

    Drawable getDrawableOrNull(
            int resId
    );

    /**
     * count and args are passed separately, so the count need not be one of the format arguments.
     */
    String getQuantityString(
            int resId,
            int count,
            Object... args
    );

    String getString(
            int resId,
            Object... args
    );

    int getColor(
            int resId
    );

    float getDimension(
            int resId
    );

    CharSequence replaceSpans(CharSequence charSequence, List<StyledRange> dimenResList);
}
