package internal;

import com.alneren.video.base.PlayerView;

import java.util.HashMap;
import java.util.Map;

/** Reports a failure while setting up playback as an "onError" event of the view. */
public final class PlayerErrorHandler {
    private final PlayerView view;

    public PlayerErrorHandler(PlayerView view) {
        this.view = view;
    }

    public void handleError() {
        Map<String, Object> error = new HashMap<>();
        error.put("errorCode", "ERROR_CODE_SETUP_FAILED");
        error.put("retryType", "PLAYER_ERROR");
        view.sendEvent("onError", error);
    }
}
