package o;

import android.text.TextUtils;

import com.app.dream11.core.service.GameConfigListWrapper;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.GameConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameConfigRepository implements GameConfigProvider {
    private final ContextProvider contextProvider;
    private final PreferenceHolder preferences;
    private List<GameConfig> gameConfigs = new ArrayList<>();
    private Map<String,GameConfig> gameConfigsById = new TreeMap<>();
    private Map<String,GameConfig> gameConfigsByGameId = new TreeMap<>();
    private Map<String,GameConfig> gameConfigsByName = new TreeMap<>();
    private Map<String, GameConfig> gameConfigsByWlsId = new TreeMap<>();
    private ApiProvider apiProvider;
    private ErrorLogger errorLogger = new ErrorLogger(this);
    public GameConfigRepository(ApiProvider apiProvider, ContextProvider contextProvider, PreferenceHolder preferences) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.preferences = preferences;
        ObservableFactory.fromCallable(() -> indexGameConfigs(gameConfigs = loadGameConfigs()))
                .subscribeOn(SchedulerProvider.io())
                .subscribe();
    }

    @Override
    public GameConfig getByGameId(String gameId) {
        gameId = gameId == null ? "1" : gameId;
        return gameConfigsByGameId.get(gameId);
    }

    @Override
    public GameConfig getByWlsSlug(String slug) {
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
        return gameConfigsByWlsId.get(wlsId);
    }

    @Override
    public GameConfig getSelectedGameConfig() {
        String wlsId = preferences.getStorage().getString(PreferenceKeys.siteId,"1");
        GameConfig config = getByWlsId(wlsId);
        if(config == null) {
            config = getByWlsId("1");
            if(config != null) {
                setSelectedWlsId("1");
            } else {
                loadDefaultGameConfigs();
                config = getByWlsId(wlsId);
                if(config == null) {
                    setSelectedWlsId("1");
                } else {
                    setSelectedWlsId(wlsId);
                }
            }
        }
        return config;
    }

    public GameConfig getSelectedGameConfigOrNull() {
        String wlsId = preferences.getStorage().getString(PreferenceKeys.siteId,"");
        return TextUtils.isEmpty(wlsId) ? null : getByWlsId(wlsId);
    }


    @Override
    public void setSelectedWlsId(String wlsId) {
        preferences.getStorage().putString(PreferenceKeys.siteId, wlsId);
    }

    @Override
    public List<GameConfig> getGameConfigs() {
        if(!Utils.isNotEmpty(gameConfigs)) {
            fetchGameConfigs().subscribe();
        }
        return gameConfigs;
    }

    public void updateGameConfigs(List<GameConfig> gameConfigList, boolean cache) {
      this.gameConfigs = gameConfigList;
      for (GameConfig config : gameConfigs){
          String wlsConfigNewTeamPreviewBackground = config.getWlsConfig().getNewTeamPreviewBackground();
          String wlsConfigNewTeamCardBackground = config.getWlsConfig().getNewTeamCardBackground();

          ImageCache.preload(contextProvider.getContext(),wlsConfigNewTeamPreviewBackground);
          ImageCache.preload(contextProvider.getContext(),wlsConfigNewTeamCardBackground);

      }

        indexGameConfigs(gameConfigList);
        if(getSelectedGameConfigOrNull() == null) {
            String wlsId = Utils.isNotEmpty(gameConfigList) && gameConfigList.get(0) != null ? gameConfigList.get(0).getWlsId() : "1";
            setSelectedWlsId(wlsId);
            AnalyticsHelper.getInstance().logEvent("sport_change_refresh");
        }
        if(preferences.getStorage().getPendingGameId() !=null && !preferences.getStorage().getPendingGameId().isEmpty()) {
            GameConfig pendingConfig = getByGameId(preferences.getStorage().getPendingGameId());
            if(pendingConfig!=null) {
                setSelectedWlsId(pendingConfig.getWlsId());
            }
            preferences.getStorage().setPendingGameId("");
        }
        if (cache) {
            GameConfigListWrapper wrapper = new GameConfigListWrapper();
            wrapper.setGameConfigList(gameConfigList);
            String json = JsonHelper.getInstance().getGson().toJson(wrapper);
            if (json != null && json.length() > 0) {
                preferences.getStorage().putString("game_config_new", json);
            }
        }
    }

    private List<GameConfig> loadGameConfigs() {
        String content = preferences.getStorage().getString("game_config_new", "");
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
            wrapper = JsonHelper.getInstance().getGson().fromJson(json, GameConfigListWrapper.class);
            if(wrapper != null) {
                updateGameConfigs(wrapper.getGameConfigList(), false);
            }
        } catch (Exception ex) {
            ErrorLogger.Companion.log(ex);
        }

        return wrapper.getGameConfigList();
    }

    private void indexGameConfigs(List<GameConfig> gameConfigs) {
        synchronized (this) {
            if(Utils.isNotEmpty(gameConfigs)) {
                gameConfigsById.clear();
                gameConfigsByGameId.clear();
                gameConfigsByName.clear();
                gameConfigsByWlsId.clear();
                for (GameConfig gameConfig : gameConfigs) {
                    gameConfigsById.put(gameConfig.getId(), gameConfig);
                    gameConfigsByGameId.put(gameConfig.getGameId(), gameConfig);
                    gameConfigsByName.put(gameConfig.getGameName(), gameConfig);
                    gameConfigsByWlsId.put(gameConfig.getWlsId(), gameConfig);
                }
            }
        }
    }

    @Override
    public DataStream<List<GameConfig>> fetchGameConfigs() {
        return RxHelper.observe(apiProvider.getApi().games(AppConstants.GAMES_CONFIG_PARAM))
                .onNext(r -> {
                    if (r.size() != 0)
                        updateGameConfigs(r, true);
                    else{
                        loadDefaultGameConfigs();
                    }
                })
                .onError(this::handleError)
                .startWith(gameConfigs == null ? new ArrayList<>() : gameConfigs)
                .subscribeOn(SchedulerProvider.io());
    }

    private void handleError(Throwable e) {
        loadDefaultGameConfigs();
        new ErrorLogger(this).report(e);
    }

    private void loadDefaultGameConfigs() {
        gameConfigs = readAsset("games.json", new GameConfigListType().getType());
        if(Utils.isNotEmpty(gameConfigs)) {
            updateGameConfigs(gameConfigs, false);
        }
        if(gameConfigs == null) {
            gameConfigs = new ArrayList<>();
        }
    }

    public <T> T readAsset(String assetFile, Type type) {
        try {
            String json = Utils.readAsset(contextProvider.getContext(), assetFile);
            if(json != null && !json.isEmpty()) {
                return JsonHelper.getInstance().getGson().fromJson(json, type);
            }
        } catch(Exception ex) {
            errorLogger.report(ex);
        }
        return null;
    }

}
