package o;

import com.fentavio.storyly.exoplayer2.core.drm.MediaDrmCallbackException;

import java.util.UUID;

public interface DrmCallback {
    /**
     * Both requests return the raw response bytes and report failures as
     * MediaDrmCallbackException.
     */
    byte[] executeKeyRequest(UUID uuid, getOrientation.InstrumentAction request) throws MediaDrmCallbackException;

    byte[] executeProvisionRequest(getOrientation.values request) throws MediaDrmCallbackException;
}
