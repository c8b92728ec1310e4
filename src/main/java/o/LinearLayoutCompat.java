/*
 * Swaps one DRM session reference for another by acquiring the new session before releasing the
 * old one, and skips null sides.
 */
package o;

import androidx.media3.exoplayer.drm.DrmSession;

public final class LinearLayoutCompat {
    public static void replace(DrmSession oldSession, DrmSession newSession) {
        // The same reference on both sides needs no acquire or release, so its counts stay as they
        // are.
        if (oldSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (oldSession != null) {
            oldSession.release(null);
        }
    }
}
