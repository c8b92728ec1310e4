/*
 * Holds game configs in memory and indexes them in TreeMaps by id, game id, name and wls id, with
 * the selected wls id kept in settings. The constructor loads on the io scheduler, from cached
 * JSON in settings if present, else from the API. A fetched list replaces the current one,
 * preloads two images per config, is re-indexed, fixes the selection and is cached as JSON. An
 * empty response or an error falls back to the games.json asset. Map lookups and indexing lock on
 * this; the gameConfigs field is reassigned without the lock.
 */
package o;

import android.text.TextUtils;

import com.app.dream11.core.service.GameConfigListWrapper;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.NewEvents;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import common.AppController;
import common.DeviceInfo;
import common.ErrorLogger;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameConfigStore implements GameConfigProvider {
    private final DeviceInfo contextProvider;
    private final Device preferences;
    private List<GameConfig> gameConfigs = new ArrayList<>();
    private Map<String,GameConfig> gameConfigsById = new TreeMap<>();
    private Map<String,GameConfig> gameConfigsByGameId = new TreeMap<>();
    private Map<String,GameConfig> gameConfigsByName = new TreeMap<>();
    private Map<String, GameConfig> gameConfigsByWlsId = new TreeMap<>();
    private HttpClient apiProvider;
    private ErrorLogger errorLogger = new ErrorLogger(this);
    /**
     * Loading runs on the io scheduler, so lookups right after construction can return null until
     * indexing finishes.
     */
    public GameConfigStore(HttpClient apiProvider, DeviceInfo contextProvider, Device preferences) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.preferences = preferences;
        Completable.fromAction(() -> indexGameConfigs(gameConfigs = loadGameConfigs()))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public GameConfig getByGameId(String gameId) {
        // A null game id falls back to "1".
        gameId = gameId == null ? "1" : gameId;
        synchronized (this) {
            return gameConfigsByGameId.get(gameId);
        }
    }

    @Override
    public GameConfig getByWlsSlug(String slug) {
        // Scans the list case-insensitively instead of using an index.
        if(gameConfigs == null || slug == null) return null;
        for (GameConfig gameConfig : gameConfigs) {
            if(slug.equalsIgnoreCase(gameConfig.getWLSSlug()))
                return gameConfig;
        }
        return null;
    }

    @Override
    public GameConfig getByWlsId(String wlsId) {
        wlsId = wlsId == null ? "1" : wlsId;
        synchronized (this) {
            return gameConfigsByWlsId.get(wlsId);
        }
    }

    @Override
    public GameConfig getSelectedGameConfig() {
        // Fallback order: stored id, then "1", then load the asset and retry the stored id, then
        // "1". Example: stored "7" absent and "1" present selects and saves "1".
        String wlsId = preferences.getSettings().getString(PreferenceKeys.siteId,"1");
        GameConfig config = getByWlsId(wlsId);
        if(config == null) {
            config = getByWlsId("1");
            if(config != null) {
                setSelectedWlsId("1");
            } else {
                loadDefaultGameConfigs();
                config = getByWlsId(wlsId);
                if(config == null) {
                    config = getByWlsId("1");
                    // Can still be null if the asset also lacks "1".
                    setSelectedWlsId("1");
                } else {
                    setSelectedWlsId(wlsId);
                }
            }
        }
        return config;
    }

    public GameConfig getSelectedGameConfigOrNull() {
        // Unlike getSelectedGameConfig, an empty stored id gives null instead of a default.
        String wlsId = preferences.getSettings().getString(PreferenceKeys.siteId,"");
        return TextUtils.isEmpty(wlsId) ? null : getByWlsId(wlsId);
    }


    @Override
    public void setSelectedWlsId(String wlsId) {
        preferences.getSettings().putString(PreferenceKeys.siteId, wlsId);
    }

    @Override
    public List<GameConfig> getGameConfigs() {
        // An empty list starts an async fetch and returns the current list at once.
        if(!Utils.isNotEmpty(gameConfigs)) {
            fetchGameConfigs().subscribe();
        }
        return gameConfigs;
    }

    /**
     * Indexing must come before the selection check, because getSelectedGameConfigOrNull reads the
     * wls id index.
     */
    public void updateGameConfigs(List<GameConfig> gameConfigList, boolean cache) {
      this.gameConfigs = gameConfigList;
      for (GameConfig config : gameConfigs){
          String wlsConfigNewTeamPreviewBackground = config.getWlsConfig().getNewTeamPreviewBackground();
          String wlsConfigNewTeamCardBackground = config.getWlsConfig().getNewTeamCardBackground();

          Glide.with(contextProvider.getContext()).load(wlsConfigNewTeamPreviewBackground).preload();
          Glide.with(contextProvider.getContext()).load(wlsConfigNewTeamCardBackground).preload();

      }

        indexGameConfigs(gameConfigList);
        // With no selection saved, picks the first config's wls id, or "1", and tracks a refresh
        // event.
        if(getSelectedGameConfigOrNull() == null) {
            String wlsId = Utils.isNotEmpty(gameConfigList) && gameConfigList.get(0) != null ? gameConfigList.get(0).getWlsId() : "1";
            setSelectedWlsId(wlsId);
            new AppController().trackEvent(new NewEvents("sport_change_refresh"));
        }
        // A pending game id overrides the selection once and is then cleared, even when no config
        // matches it.
        if(preferences.getSettings().getPendingGameId() !=null && !preferences.getSettings().getPendingGameId().isEmpty()) {
            GameConfig pendingConfig = getByGameId(preferences.getSettings().getPendingGameId());
            if(pendingConfig!=null) {
                setSelectedWlsId(pendingConfig.getWlsId());
            }
            preferences.getSettings().setPendingGameId("");
        }
        // Only API results pass true; cached and asset data are not written back.
        if (cache) {
            GameConfigListWrapper wrapper = new GameConfigListWrapper();
            wrapper.setGameConfigList(gameConfigList);
            String json = new Gson().toJson(wrapper);
            if (json != null && json.length() > 0) {
                preferences.getSettings().putString("game_config_new", json);
            }
        }
    }

    /**
     * With no cached JSON, returns an empty list while a fetch runs in the background.
     */
    private List<GameConfig> loadGameConfigs() {
        String content = preferences.getSettings().getString("game_config_new", "");
        if(content.length() > 0) {
            gameConfigs = parseGameConfigs(content);
        } else {
            gameConfigs = new ArrayList<>();
            fetchGameConfigs().subscribe();
        }
        return gameConfigs;
    }

    private List<GameConfig> parseGameConfigs(String json) {
        GameConfigListWrapper wrapper = new GameConfigListWrapper();
        try {
            // A successful parse already updates and indexes through updateGameConfigs.
            wrapper = new Gson().fromJson(json, GameConfigListWrapper.class);
            if(wrapper != null) {
                updateGameConfigs(wrapper.getGameConfigList(), false);
            }
        } catch (Exception ex) {
            ErrorLogger.Companion.log(ex);
        }

        return wrapper.getGameConfigList();
    }

    /**
     * An empty list leaves the previous index in place.
     */
    private void indexGameConfigs(List<GameConfig> gameConfigs) {
        synchronized (this) {
            if(Utils.isNotEmpty(gameConfigs)) {
                gameConfigsById.clear();
                gameConfigsByGameId.clear();
                gameConfigsByName.clear();
                gameConfigsByWlsId.clear();
                for (GameConfig gameConfig : gameConfigs) {
                    gameConfigsById.put(String.valueOf(gameConfig.getId()), gameConfig);
                    gameConfigsByGameId.put(gameConfig.getGameId(), gameConfig);
                    gameConfigsByName.put(gameConfig.getGameName(), gameConfig);
                    gameConfigsByWlsId.put(gameConfig.getWlsId(), gameConfig);
                }
            }
        }
    }

    @Override
    public Observable<List<GameConfig>> fetchGameConfigs() {
        // Emits the list held when this method is called, then the response. A non-empty response
        // is applied and cached; an empty one loads the asset. Errors load the asset, are
        // reported, and end the stream without an error.
        return Observable.fromCallable(() -> apiProvider.getApi().games(AppConstants.GAMES_CONFIG_PARAM).execute().body())
                .doOnNext(r -> {
                    if (r.size() != 0)
                        updateGameConfigs(r, true);
                    else{
                        loadDefaultGameConfigs();
                    }
                })
                .doOnError(this::handleError).onErrorResumeNext(Observable.empty())
                .startWith(gameConfigs == null ? new ArrayList<>() : gameConfigs)
                .subscribeOn(Schedulers.io());
    }

    private void handleError(Throwable e) {
        loadDefaultGameConfigs();
        new ErrorLogger(this).report(e);
    }

    /**
     * Asset configs are applied without caching; a null asset result becomes an empty list.
     */
    private void loadDefaultGameConfigs() {
        gameConfigs = readAsset("games.json", new GameConfigListType().getType());
        if(Utils.isNotEmpty(gameConfigs)) {
            updateGameConfigs(gameConfigs, false);
        }
        if(gameConfigs == null) {
            gameConfigs = new ArrayList<>();
        }
    }

    /**
     * Returns null when the asset is empty or reading or parsing fails.
     */
    public <T> T readAsset(String assetFile, Type type) {
        try {
            String json = Utils.readAsset(contextProvider.getContext(), assetFile);
            if(json != null && !json.isEmpty()) {
                return new Gson().fromJson(json, type);
            }
        } catch(Exception ex) {
            errorLogger.report(ex);
        }
        return null;
    }

}
