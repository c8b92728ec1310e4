/*
 * Click listener that ignores the clicked view and passes the captured SafeIterableMap to
 * SafeIterableMap.ClickActions.handleClick.
 */
package o;

import android.view.View;

public final class MapClickListener
        implements View.OnClickListener {
    public final SafeIterableMap $map;

    public MapClickListener(SafeIterableMap safeIterableMap) {
        this.$map = safeIterableMap;
    }

    @Override
    public final void onClick(View view) {
        SafeIterableMap.ClickActions.handleClick(this.$map);
    }
}
