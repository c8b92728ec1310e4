/*
 * Contract for a DRM backend that works on byte arrays: a Factory builds one backend per scheme
 * UUID, openSession returns a byte array, and most other methods take a byte array of that same
 * type as their first argument. Outgoing requests are KeyRequest or ProvisionRequest objects that
 * pair request bytes with a default URL, and responses come back as byte arrays through
 * provideKeyResponse and provideProvisionResponse. Events reach the single registered
 * OnEventListener as a byte array with an int code. The steps that can fail declare the platform
 * DRM exceptions.
 */
package o;
import androidx.media3.exoplayer.drm.ExoMediaDrm.OnKeyStatusChangeListener;
import androidx.media3.decoder.CryptoConfig;

import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import androidx.media3.common.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface MediaDrmApi {

    public interface Factory {
        MediaDrmApi createMediaDrm(UUID uuid);
    }

    public interface OnEventListener {
        void onEvent(byte[] bArr, int i);
    }

    void closeSession(byte[] bArr);

    void provideProvisionResponse(byte[] bArr) throws DeniedByServerException;

    byte[] provideKeyResponse(byte[] bArr, byte[] bArr2) throws NotProvisionedException, DeniedByServerException;

    Map<String, String> queryKeyStatus(byte[] bArr);

    void removeKeys(byte[] bArr);

    void restoreKeys(byte[] bArr, byte[] bArr2);

    void setOnEventListener(OnEventListener onEventListener);

    void setOnKeyStatusChangeListener(byte[] bArr, OnKeyStatusChangeListener keyStatusChangeListener);

    CryptoConfig createMediaCrypto(byte[] bArr) throws MediaCryptoException;

    KeyRequest getKeyRequest(byte[] bArr, List<DrmInitData.SchemeData> list, int i, HashMap<String, String> hashMap) throws NotProvisionedException;

    ProvisionRequest getProvisionRequest();

    int getMaxSessionCount();

    byte[] openSession() throws MediaDrmException;

    boolean requiresSecureDecoder(byte[] bArr, String str);

    /**
     * Immutable pair of request bytes and a default URL; the array is stored and returned as
     * given, not copied, so holders share it.
     */
    public static final class ProvisionRequest {
        private final String defaultUrl;
        private final byte[] request;

        public ProvisionRequest(byte[] request, String defaultUrl) {
            this.request = request;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getRequest() {
            return this.request;
        }

        public String getDefaultUrl() {
            return this.defaultUrl;
        }
    }

    /**
     * Same shape as ProvisionRequest and returned by getKeyRequest; its array is likewise kept
     * without copying.
     */
    public static final class KeyRequest {
        private final String defaultUrl;
        private final byte[] request;

        public KeyRequest(byte[] request, String defaultUrl) {
            this.request = request;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getRequest() {
            return this.request;
        }

        public String getDefaultUrl() {
            return this.defaultUrl;
        }
    }
}
