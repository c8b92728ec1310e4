/*
 * Picks the device's DRM scheme and security level. The WIDEVINE_UUID scheme is tried first, then
 * PLAYREADY_UUID, and NONE at LEVEL_1 is used when neither is supported. Each probe opens a
 * MediaDrm session, reads its "securityLevel" property, and releases the session.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import androidx.media3.common.C;

import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

public final class DrmInfoResolver {
    public static DrmInfo getDrmInfo() {
        DrmInfo queryWidevineInfo = queryWidevineInfo();
        if (queryWidevineInfo != null) {
            return queryWidevineInfo;
        }
        DrmInfo queryPlayReadyInfo = queryPlayReadyInfo();
        // A probe returns null only when MediaDrm throws UnsupportedSchemeException; any other
        // exception propagates to the caller.
        return queryPlayReadyInfo != null ? queryPlayReadyInfo : new DrmInfo(DRMType.NONE, DRMSecurityLevel.LEVEL_1);
    }

    private static DrmInfo queryPlayReadyInfo() {
        DrmInfo drmInfo = null;
        try {
            MediaDrm mediaDrm = new MediaDrm(C.PLAYREADY_UUID);
            String propertyString;
            try {
                propertyString = mediaDrm.getPropertyString("securityLevel");
            } finally {
                // In finally, so the session is released even if reading the property throws.
                mediaDrm.release();
            }
            // Throws NullPointerException if the property came back null, before any DrmInfo is
            // built.
            Intrinsics.checkNotNull(propertyString, "mediaDrm.getPropertyString(\"securityLevel\")");
            drmInfo = new DrmInfo(DRMType.PLAYREADY, DRMSecurityLevel.fromValue(propertyString));
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
        }
        return drmInfo;
    }

    private static DrmInfo queryWidevineInfo() {
        DrmInfo drmInfo = null;
        try {
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            String propertyString;
            try {
                propertyString = mediaDrm.getPropertyString("securityLevel");
            } finally {
                mediaDrm.release();
            }
            Intrinsics.checkNotNull(propertyString, "mediaDrm.getPropertyString(\"securityLevel\")");
            drmInfo = new DrmInfo(DRMType.WIDEVINE, DRMSecurityLevel.fromValue(propertyString));
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
        }
        return drmInfo;
    }
}
