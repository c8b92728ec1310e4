package o;

import com.app.dream11.model.GameConfig;
import common.AppController;
import java.util.List;

/** The services component's game-config service (ServiceModule's EventTracker provides it). */
public interface GameConfigService {
    /** The games the app offers (as /games returned them). */
    default List<GameConfig> getGames() {
        return new AppController().getGames();
    }

    /** The game whose slug (e.g. "cricket") is game, or null. */
    default GameConfig findGameConfig(String game) {
        for (GameConfig config : getGames()) {
            if (config.getWLSSlug() != null && config.getWLSSlug().equalsIgnoreCase(game)) {
                return config;
            }
        }
        return null;
    }

    /** The game the user is in: the current one, else the first. */
    default GameConfig getSelectedGame() {
        GameConfig current = new AppController().getGameConfig();
        List<GameConfig> games = getGames();
        return current != null || games.isEmpty() ? current : games.get(0);
    }
}
