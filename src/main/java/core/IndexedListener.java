/*
 * A Consumer whose constructor takes a DRM event dispatcher and an index but keeps neither; accept
 * has no effect.
 */
package core;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class IndexedListener implements Consumer {
  public IndexedListener(DrmSessionEventListener.EventDispatcher target, int index) {
  }
  
  // Ignores the value.
  @Override
  public final void accept(Object value) {
  }
}
