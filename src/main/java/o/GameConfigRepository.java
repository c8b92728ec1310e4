/*
 * Declares a store of game configs keyed by path, with reads by path, whole-list and active-config
 * reads, and a Result wrapping the full list.
 */
package o;

import com.app.dream11.model.GameConfig;

import java.util.List;

public interface GameConfigRepository {

    GameConfig loadConfig(String configPath);

    void removeConfig(String configPath);

    GameConfig findConfig(String configPath);

    GameConfig requireConfig(String configPath);

    List<GameConfig> getAllConfigs();

    GameConfig getActiveConfig();

    Result<List<GameConfig>> observeConfigs();

}
