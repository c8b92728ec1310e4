package o;

import com.app.dream11.model.GameConfig;
import common.AppController;
import io.reactivex.Observable;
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

    /** The same game, as o/UserDataManager names it. */
    default GameConfig getActiveGameConfig() {
        return getSelectedGame();
    }

    /** findGameConfig, as o/UserDataManager names it. */
    default GameConfig getGameByWlsSlug(String wlsSlug) {
        return findGameConfig(wlsSlug);
    }

    /** Makes the game with this id the one the user is in. */
    default void setActiveGame(String id) {
        new AppController().setCurrentGameId(id);
    }

    default GameConfig getGameByWlsId(String wlsId) {
        for (GameConfig config : getGames()) {
            if (wlsId != null && wlsId.equals(config.getWlsId())) {
                return config;
            }
        }
        return null;
    }

    default GameConfig getGameByGameId(String gameId) {
        for (GameConfig config : getGames()) {
            if (gameId != null && gameId.equals(config.getGameId())) {
                return config;
            }
        }
        return null;
    }

    /** The games, read on each subscription. */
    default Observable<List<GameConfig>> getGamesObservable() {
        return Observable.fromCallable(this::getGames);
    }
}
