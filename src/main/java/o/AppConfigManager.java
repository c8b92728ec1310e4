/*
 * Facade over the app component's session, game, split-APK, web-view, config-store and chat
 * services. The constructor fetches each of them from the application singleton and then
 * initializes the component, and most public methods forward to one service. Logout clears local
 * session state step by step and then hands off to the chat service. URL selection lets a
 * split-APK URL replace the app URL, and the game list becomes a JSON array string with a per-game
 * selected flag.
 */
package o;

import android.webkit.CookieManager;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.SplitApkConfig;
import com.app.dream11.model.VersionUpdateModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigManager {

    public final WebViewComponentHolder webViewComponent;
    public final SessionManager sessionManager;
    public GameManager gameManager;
    public SplitApkManager splitApkManager;
    public ConfigStore configStore;
    public IChatFeature chatFeature;

    /**
     * All six dependencies are read from the same application component before initialize() is
     * called on it.
     */
    public AppConfigManager() {

        webViewComponent = DreamApplication.getInstance().getAppComponent().webViewComponentHolder();
        sessionManager = DreamApplication.getInstance().getAppComponent().sessionManager();
        gameManager = DreamApplication.getInstance().getAppComponent().gameManager();
        splitApkManager = DreamApplication.getInstance().getAppComponent().splitApkManager();
        configStore = DreamApplication.getInstance().getAppComponent().getSignupData();
        chatFeature = DreamApplication.getInstance().getAppComponent().chatFeature();

        DreamApplication.getInstance().getAppComponent().initialize();
    }

    public List<GameConfig> getGames() {
        return gameManager.getGames();
    }

    public GameConfig getActiveGameConfig() {
        return gameManager.getActiveGameConfig();
    }

    public WebViewComponentHolder getComponent() {
        return webViewComponent;
    }

    /**
     * Local state is cleared first: the session flag, the session manager, all WebView cookies and
     * LogoutCleanup. Only then does chat logout start. The returned AsyncResult carries the chat
     * outcome mapped through a ChatLogoutHandler that holds this manager.
     */
    public AsyncResult<Boolean> logout() {
        DreamApplication.sessionActive = false;

        gameManager.isLogoutPending();

        sessionManager.clearSession();

        //Clear Cookies
        CookieManager.getInstance().removeAllCookies(new CookieRemovalCallback());

        // The cookie removal above is asynchronous and reports to CookieRemovalCallback, so this
        // cleanup and the chat logout can start before the cookies are actually gone.
        LogoutCleanup.clear();

        return chatFeature.logoutFromChat().map(new ChatLogoutHandler(this));
    }

    WebViewComponent getWebViewComponent() throws Exception {
        return webViewComponent.createComponent();
    }

    public String resolveAppUrl(AppInit appInit) {
        return chooseUrl(appInit.getVersionUpdateModel(), appInit.getAppUrl());
    }

    /**
     * Returns loadUrl unchanged unless split APK is enabled and the manager gives a non-null URL
     * for the config. The model is read only when split APK is enabled. Example: if disabled,
     * chooseUrl(model, "a") returns "a"; if enabled and the split URL is "b", it returns "b".
     */
    public String chooseUrl(VersionUpdateModel versionUpdateModel, String loadUrl) {
        if(isSplitApkEnabled()) {
            String splitUrl = getSplitApkUrl(versionUpdateModel.getSplitApkConfig());
            if (splitUrl != null) {
                loadUrl = splitUrl;
            }
        }
        return loadUrl;
    }

    public String getSplitApkUrl(SplitApkConfig splitApkConfig) {
        return splitApkManager.getSplitApkUrl(splitApkConfig);
    }

    public boolean isSplitApkEnabled() {
        return splitApkManager.isSplitApkEnabled();
    }

    public boolean isSplitApkReady() {
        return splitApkManager.isSplitApkReady();
    }

    public void markSplitApkEventSent() {
        splitApkManager.markSplitApkEventSent();
    }

    public boolean shouldPrefetch() {
        return splitApkManager.shouldPrefetch();
    }

    /**
     * Builds one JSON object per game in list order and returns ArrayList.toString() of them,
     * which gives array text such as [{...}, {...}], or "[]" when there are no games.
     */
    public String getGamesJson() {
        List<GameConfig> games = getGames();
        GameConfig selectedGame = getActiveGameConfig();

        List<JSONObject> gamesJson = new ArrayList<>();

        for (int i = 0; i < games.size(); i++) {
            GameConfig gameConfig = games.get(i);

            JSONObject gameJson = new JSONObject();
            try {
                // The same slug is written under both slug and wlsSlug, and the icon image under
                // both iconUrl and selectedIconUrl; imgUrl is always an empty string.
                gameJson.put("id", gameConfig.getWlsId());
                gameJson.put("slug", gameConfig.getWLSSlug());
                gameJson.put("wlsSlug", gameConfig.getWLSSlug());
                gameJson.put("imgUrl", "");
                gameJson.put("gameName", gameConfig.getGameName());
                gameJson.put("displayName", gameConfig.getDisplayName());
                gameJson.put("iconUrl", gameConfig.getIconImage());
                gameJson.put("selectedIconUrl", gameConfig.getIconImage());
                // True for each game whose slug equals the active game's slug, false for the rest.
                gameJson.put("isSelected", gameConfig.getWLSSlug().equals(selectedGame.getWLSSlug()));
            } catch (JSONException e) {
                // A failed put is only logged, and the partly filled object is still appended, so
                // the array keeps one entry per game.
                e.printStackTrace();
            }

            gamesJson.add(gameJson);
        }

        return gamesJson.toString();
    }

    /**
     * Forwards to the config store, which hasValue below reads back by the same tag.
     */
    public void storeValue(boolean flag, String tag) {
        configStore.storeValue(flag, tag);
    }

    public boolean hasValue(String tag){
        return configStore.hasValue(tag);
    }

    static void ensureLoaded() {}
}
