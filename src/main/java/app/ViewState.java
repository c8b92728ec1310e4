/*
 * Exposes an icon and whether the state is ready.
 */
package app;

import androidx.core.graphics.drawable.IconCompat;

public interface ViewState {
    IconCompat getIcon();

    boolean isReady();
}
