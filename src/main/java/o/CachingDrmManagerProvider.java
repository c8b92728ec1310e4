/*
 * Supplies a DRM session manager for each media item and keeps one cached manager that is reused
 * while consecutive items carry an equal DRM configuration. get returns the unsupported manager
 * for items without DRM or on API levels below 18. Otherwise, under a lock, it compares the
 * configuration with the last one seen and calls buildManager only when they differ. buildManager
 * wires an HTTP license callback into a DefaultDrmSessionManager configured from that same
 * configuration.
 */
package o;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import com.google.common.primitives.Ints;

import java.util.Map;

public final class CachingDrmManagerProvider implements DrmSessionManagerProvider {
    private String tag;

    /**
     * Configuration the cached manager was built from, compared by equality rather than identity,
     * so an equal but distinct configuration reuses the manager.
     */
    private MediaItem.DrmConfiguration lastSource;

    private final Object lock = new Object();

    /**
     * When null, each build creates a fresh HTTP data source factory carrying the tag as user
     * agent.
     */
    private DataSource.Factory cache;

    private DrmSessionManager result;

    @Override
    public DrmSessionManager get(MediaItem item) {
        MediaItem.DrmConfiguration drmConfig = item.localConfiguration.drmConfiguration;
        if (drmConfig == null || Util.SDK_INT < 18)
            return DrmSessionManager.DRM_UNSUPPORTED;
        // The manager is rebuilt only when the DRM configuration changes
        synchronized (this.lock) {
            // The lock makes the comparison, the field update and the rebuild one step, so two
            // threads cannot both rebuild or read a half-updated pair.
            if (!Util.areEqual(drmConfig, this.lastSource)) {
                this.lastSource = drmConfig;
                this.result = buildManager(drmConfig);
            }
            return Assertions.checkNotNull(this.result);
        }
    }

    private DrmSessionManager buildManager(MediaItem.DrmConfiguration config) {
      String str;
        DataSource.Factory cached = this.cache;
        DataSource.Factory factory = cached;
        if (cached == null)
            factory = (new DefaultHttpDataSource.Factory()).setUserAgent(this.tag);
        if (config.licenseUri == null) {
          str = null;
        } else {
          str = config.licenseUri.toString();
        }
        HttpMediaDrmCallback callback = new HttpMediaDrmCallback(str, config.forceDefaultLicenseUri, factory);
        // Every configured header is attached to each key request the callback sends.
        for (Map.Entry<String, String> entry : config.licenseRequestHeaders
          .entrySet())
            callback.setKeyRequestProperty((String)entry.getKey(), (String)entry.getValue());
        DefaultDrmSessionManager defaultDrmSessionManager = new DefaultDrmSessionManager.Builder()
          .setUuidAndExoMediaDrmProvider(config.scheme, FrameworkMediaDrm.DEFAULT_PROVIDER)
          .setMultiSession(config.multiSession)
          .setPlayClearSamplesWithoutKeys(config.playClearContentWithoutKey)
          .setUseDrmSessionsForClearContent(Ints.toArray(config.forcedSessionTrackTypes))
          .build(callback);
        // Mode 0 is playback mode, and the configuration's key set id, which may be null, is
        // passed along with it.
        defaultDrmSessionManager.setMode(0, config.getKeySetId());
        return defaultDrmSessionManager;
    }
}
