package o;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.google.common.primitives.Ints;

import java.util.Map;

/**
 * Hands out one DRM session manager per configuration and reuses it until a different
 * configuration is requested.
 */
public final class CachingDrmManagerProvider implements DrmManagerProvider {
    private String tag;

    private PlaybackItem.DrmConfig lastSource;

    private final Object lock = new Object();

    private ScrollingTabContainerView$TabView.Factory cache;

    private DrmManager result;

    @Override
    public DrmManager getManager(PlaybackItem item) {
        PlaybackItem.DrmConfig drmConfig = item.localConfig.drmConfig;
        // A missing DRM config, or API level below 18, yields UNSUPPORTED and leaves the cached
        // manager untouched.
        if (drmConfig == null || DeviceUtil.SDK_INT < 18)
            return DrmManager.UNSUPPORTED;
        // The manager is rebuilt only when the DRM configuration changes
        synchronized (this.lock) {
            if (!DeviceUtil.areEqual(drmConfig, this.lastSource)) {
                this.lastSource = drmConfig;
                this.result = buildManager(drmConfig);
            }
            return AppCompatPopupWindow.checkNotNull(this.result);
        }
    }

    private DrmManager buildManager(PlaybackItem.DrmConfig config) {
      String str;
        // A preset cache factory is used as is; otherwise each new manager gets a fresh HttpSource
        // factory carrying tag.
        ScrollingTabContainerView$TabView.Factory cached = this.cache;
        ScrollingTabContainerView$TabView.Factory factory = cached;
        if (cached == null)
            factory = (new HttpSource.Factory()).withTag(this.tag);
        // A null license URI is passed on as null, not as the string "null".
        if (config.licenseUri == null) {
          str = null;
        } else {
          str = config.licenseUri.toString();
        }
        LicenseCallback callback = new LicenseCallback(str, config.forceLicenseUri, factory);
        // Every configured header is set on the license callback before the session manager is
        // built.
        for (Map.Entry<String, String> entry : config.requestHeaders
          .entrySet())
            callback.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
        DefaultDrmSessionManager defaultDrmSessionManager = new DefaultDrmSessionManager.Builder()
          .setUuidAndExoMediaDrmProvider(config.schemeId, DrmProviders.DEFAULT)
          .values(config.multiSession)
          .$values(config.playClearWithoutKey)
          .valueOf(Ints.InstrumentAction(config.trackTypes))
          .build(callback);
        // Each newly built manager gets mode 0 with the config's key set id.
        defaultDrmSessionManager.setMode(0, config.keySetId());
        return defaultDrmSessionManager;
    }
}
