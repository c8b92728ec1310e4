package common;

import com.alneren.video.base.ExoPlayerConfig;

import o.SessionRegistry;

/** The video player SDK's shared state: logger, configuration and the registry of sessions. */
public final class PlayerSdk {
    private static final PlayerSdk INSTANCE = new PlayerSdk();
    private final PlayerConfig config = new PlayerConfig();
    private final SessionRegistry sessionRegistry = new SessionRegistry();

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
}
