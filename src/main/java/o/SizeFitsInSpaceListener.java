/*
 * Consumer whose accept ignores its argument; the constructor takes a DRM event dispatcher but
 * keeps no reference to it.
 */
package o;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class SizeFitsInSpaceListener implements Consumer {
    public SizeFitsInSpaceListener(DrmSessionEventListener.EventDispatcher owner) {
    }

    @Override
    public final void accept(Object obj) {
        // No action is taken.
    }
}
