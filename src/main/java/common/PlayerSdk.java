package common;

import com.alneren.video.base.ExoPlayerConfig;

import o.SessionRegistry;

/**
 * The video player SDK's shared state: logger, configuration, the registry of sessions and the
 * ids and switches its analytics read (core.VideoAnalyticsManager as SdkHost, app.VideoAnalyticsSession
 * as PlayerSettings).
 */
public final class PlayerSdk {
    private static final PlayerSdk INSTANCE = new PlayerSdk();
    private final PlayerConfig config = new PlayerConfig();
    private final SessionRegistry sessionRegistry = new SessionRegistry();
    private final String appSessionId = java.util.UUID.randomUUID().toString();

    private PlayerSdk() {
    }

    public static PlayerSdk getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return LogManager.getInstance().getLogger();
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /** Ad timeouts and bitrate cap are part of the player options. */
    public ExoPlayerConfig getAdConfig() {
        return config.getPlayerOptions();
    }

    public SessionRegistry getSessionRegistry() {
        return sessionRegistry;
    }

    /** The viewer the video analytics report when no user is logged in: this device. */
    public String getViewerId() {
        return internal.SdkDeviceInfo.getDeviceId();
    }

    /** The app session the video analytics sessions belong to (one per process). */
    public String getSessionId() {
        return appSessionId;
    }

    /** Video analytics session ids start with this (then the time and a random UUID). */
    public String idPrefix() {
        return "android-";
    }

    /** Whether video sessions are also reported as Conviva sessions (core.VideoAnalyticsManager). */
    public boolean isConvivaEnabled() {
        return true;
    }
}
