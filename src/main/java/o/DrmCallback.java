/*
 * Runs DRM license-key and provisioning requests for the media3 ExoMediaDrm, returning the
 * response bytes or throwing MediaDrmCallbackException when a request fails.
 */
package o;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import java.util.UUID;

public interface DrmCallback {
    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException;

    byte[] executeProvisionRequest(ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException;
}
