package common;

import com.alneren.video.base.ExoPlayerConfig;

import java.util.concurrent.CopyOnWriteArrayList;

import core.CastListener;
import core.CastState;
import core.MediaEventListener;
import core.RemoteMediaManager;

/**
 * The video SDK's configuration: the player options every new player view gets, the listener for
 * their media events, and the remote (cast) media side. No cast SDK is part of this build, so no
 * cast device is ever available.
 */
public final class PlayerConfig implements RemoteMediaManager {
    private final ExoPlayerConfig playerOptions = new ExoPlayerConfig();
    private final CopyOnWriteArrayList<CastListener> castListeners = new CopyOnWriteArrayList<>();
    private final MediaEventListener playerListener = event -> {
        if (event != null) {
            LogManager.getInstance().getLogger().log(2, "PlayerConfig", "media event " + event.getEventName());
        }
    };

    public ExoPlayerConfig getPlayerOptions() {
        return playerOptions;
    }

    /** The id of the player options the app configured (reported with the video analytics). */
    public String getConfigId() {
        return playerOptions.getConfigId();
    }

    public MediaEventListener getPlayerListener() {
        return playerListener;
    }

    @Override
    public CastState getCastState() {
        return new CastState(CastState.NO_DEVICES_AVAILABLE);
    }

    @Override
    public void addListener(CastListener listener) {
        castListeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(CastListener listener) {
        castListeners.remove(listener);
    }
}
