/*
 * Mutable pair of a DRM session and its format; clear resets both to null.
 */
package o;
import androidx.media3.common.Format;

import androidx.media3.exoplayer.drm.DrmSession;

public final class DrmSessionHolder {
  public DrmSession session;
  public Format format;

  public void clear() {
    session = null;
    format = null;
  }
}
