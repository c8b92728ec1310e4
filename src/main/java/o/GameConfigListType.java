/*
 * Captures the generic type List<GameConfig> so Gson can parse the games.json asset into a typed
 * list.
 */
package o;

import com.google.gson.reflect.TypeToken;

import com.app.dream11.model.GameConfig;

import java.util.List;

class GameConfigListType extends TypeToken<List<GameConfig>> {
}
