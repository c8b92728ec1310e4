package o;

import com.app.dream11.model.GameConfig;

import io.reactivex.Observable;

import java.util.List;

/** The games the app offers (the server's /games list) and the one the user has selected. */
public interface GameConfigProvider {
    GameConfig getByGameId(String gameId);

    GameConfig getByWlsSlug(String slug);

    GameConfig getByWlsId(String wlsId);

    GameConfig getSelectedGameConfig();

    void setSelectedWlsId(String wlsId);

    List<GameConfig> getGameConfigs();

    Observable<List<GameConfig>> fetchGameConfigs();
}
