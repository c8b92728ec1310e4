package core;

import com.app.dream11.model.GameConfig;

import common.AppController;

/** The active game's config. */
public class GameConfigProvider {
    public GameConfig getGameConfig() {
        return new AppController().getGameConfig();
    }
}
