package o;

import com.fentavio.storyly.exoplayer2.core.drm.DrmSession;

public final class DrmSessionHolder {
  public DrmSession session;
  public TrackFormat format;

  /**
   * Resets both fields to null so the holder reads as empty.
   */
  public void clear() {
    session = null;
    format = null;
  }
}
