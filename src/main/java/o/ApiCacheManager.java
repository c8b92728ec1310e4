/*
 * Keeps per-API cache times in a device key-value store and resets them when server category
 * versions change. The constructor reads the enable flag, fetches the category list once config is
 * ready, and schedules re-fetches through RefreshCallback. A response first gets the global
 * version check, which clears the whole cache database on change; otherwise only paths tagged with
 * a changed category are reset to cache time 0.
 */
package o;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategory;
import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.IAppDataProvider;

import common.DeviceInfo;
import common.HttpInterfaceProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiCacheManager {

    /**
     * Read when the constructor creates the timer, so later changes do not alter a running
     * manager's 600-second period.
     */
    static int refreshIntervalSeconds = 600;

    private final HttpInterfaceProvider httpInterfaceProvider;

    private final DeviceInfo deviceStorage;

    private final ConfigRepository configRepository;

    /**
     * True until loadCacheEnabled sets it from config; while false, getCacheTime always returns 0.
     */
    private boolean cacheEnabled = true;

    CacheLogger logger = new CacheLogger(this);

    public ApiCacheManager(AppServices appServices, IAppDataProvider appDataProvider) {
        this.configRepository = appServices.configRepository();
        this.httpInterfaceProvider = appServices.httpInterfaceProvider();
        this.deviceStorage = appDataProvider.getDevice();
        loadCacheEnabled();
        fetchCategories();
        // The first tick comes one interval after construction, since the immediate fetch is done
        // just above.
        Observable.interval(refreshIntervalSeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).forEach(new RefreshCallback(this));
    }

    /**
     * The per-category pass is skipped after a global change, because that has already cleared
     * everything and rewritten every category version in the response.
     */
    void onCategoriesLoaded(APICategoryResponse response) {
        if (!updateGlobalCategoryVersion(response)) {
            invalidateApiCategoryCacheVersion(response);
        }
    }

    boolean updateGlobalCategoryVersion(APICategoryResponse response) {
        ApiCache store = this.deviceStorage.invoke().cacheStore();
        String storedVersion = store.get(response.getGlobalCategoryVersionKey());
        String version = response.getGlobalCategoryVersion().trim();
        CacheLogger.log(new StringBuilder("GlobalCatVersion: ").append(storedVersion).append(", ").append(version).toString());
        if (Versions.hasChanged(storedVersion, version)) {
            // Clearing comes first, then the new global version and each category version are
            // stored as the baseline for later per-category checks.
            evictAllCacheData();
            store.put(response.getGlobalCategoryVersionKey(), version);
            for (APICategory category : response.getAPICategoryList()) {
                store.put(category.getCategory(), category.getCategoryVersion());
            }
            return true;
        }
        return false;
    }

    void invalidateApiCategoryCacheVersion(APICategoryResponse response) {
        CacheLogger.log(new StringBuilder("invalidateAPICategoryCacheVersion - ").append(response.getAPICategoryList().size()).toString());
        ApiCache store = this.deviceStorage.invoke().cacheStore();
        for (APICategory category : response.getAPICategoryList()) {
            String storedVersion = store.get(category.getCategory());
            String version = category.getCategoryVersion().trim();
            CacheLogger.log(new StringBuilder("APIVersion: ").append(category.getCategory()).append(", ").append(storedVersion).append(", ").append(version).toString());
            if (Versions.hasChanged(storedVersion, version)) {
                // Entries are not deleted: each path tagged with the changed category is rewritten
                // with cache time 0, which also retags it as unknown.
                for (String apiPath : getApiPathsForCategory(category.getCategory())) {
                    evictCache(apiPath);
                }
                store.put(category.getCategory(), version);
            }
        }
    }

    /**
     * Keeps part 0 of each cache-prefixed value whose part 2 equals the category; values with
     * fewer than three parts are skipped and a null category gives an empty list. Example:
     * abc##300##scores matches scores and yields abc.
     */
    public List<String> getApiPathsForCategory(String category) {
        synchronized (this) {
            List<String> apiPaths = new ArrayList<>();
            if (category == null) {
                return apiPaths;
            }
            for (Map.Entry<String, String> entry : this.deviceStorage.invoke().cacheStore().entries()) {
                if (entry.getKey().startsWith("cache")) {
                    String[] split = entry.getValue().split("##");
                    if (split.length > 2 && category.equals(split[2])) {
                        apiPaths.add(split[0]);
                    }
                }
            }
            return apiPaths;
        }
    }

    public void fetchCategories() {
        HttpInterface httpInterface = this.httpInterfaceProvider.createService();
        // Nothing is requested until config is ready; errors go to the logger and the subscription
        // is not kept, so each call is an independent request.
        Observable<APICategoryResponse> stream = this.configRepository.whenConfigReady().flatMap(new HttpRequestFunction(httpInterface)).subscribeOn(Schedulers.io());
        CacheLogger errorLogger = this.logger;
        stream.subscribe((Consumer<APICategoryResponse>) this::onCategoriesLoaded, (Consumer<Throwable>) error -> errorLogger.onError(error));
    }

    static ObservableSource<APICategoryResponse> fetchCacheConfiguration(HttpInterface httpInterface) throws Exception {
        return ResponseSources.of(httpInterface.getAPICacheConfiguration());
    }

    public void loadCacheEnabled() {
        this.cacheEnabled = this.configRepository.getBoolean("is_cache_enable");
    }

    public boolean evictCache(String apiPath) {
        if (apiPath == null) {
            return false;
        }
        CacheLogger.log("evictCache - apiPath: " + apiPath);
        return putCache(apiPath, 0);
    }

    public boolean putCache(String apiPath, int cacheTime) {
        return putCache(apiPath, cacheTime, "unknown");
    }

    // Entries are stored as "apiPath##cacheTime##category" under "cache" + hash of the path.
    public boolean putCache(String apiPath, int cacheTime, String category) {
        synchronized (this) {
            if (apiPath != null) {
                // The key depends only on String.hashCode, so paths with equal hashes share one
                // entry and the later write wins; abc hashes to 96354 and is stored under
                // cache96354.
                String hash = String.valueOf(apiPath.hashCode());
                String key = "cache" + hash;
                String value = apiPath + "##" + cacheTime + "##" + category;
                CacheLogger.log("setCacheDetails: apiPath: " + apiPath + ", " + cacheTime + ", " + category + ", " + hash);
                this.deviceStorage.invoke().cacheStore().put(key, value);
                return true;
            }
            return false;
        }
    }

    public void setSessionId(String sessionId) {
        this.deviceStorage.invoke().getSettings().putString("session_id", sessionId);
    }

    /**
     * Reads the key built as in putCache and parses the middle part, so abc##300##scores gives
     * 300. Disabled caching, a null path, a failed read (value stays empty) or a value without a
     * second part give 0; a non-numeric middle part throws NumberFormatException.
     */
    public int getCacheTime(String apiPath) {
        if (this.cacheEnabled && apiPath != null) {
            String key = "cache" + apiPath.hashCode();
            String value = "";
            try {
                value = this.deviceStorage.invoke().cacheStore().get(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CacheLogger.log("getCacheTime: apiPath: " + apiPath + ", " + key + ",  " + value);
            String[] split = value.split("##");
            if (split.length > 1) {
                return Integer.parseInt(split[1]);
            }
        }
        return 0;
    }

    public boolean updateCacheDetail(String apiPath, int cacheTime, String category) {
        CacheLogger.log("updateCacheDetail - apiPath: " + apiPath + ", " + cacheTime + ", " + category);
        return putCache(apiPath, cacheTime, category);
    }

    public boolean evictAllCacheData() {
        CacheLogger.log("evictAllCacheData");
        try {
            // Only the cache database is cleared, not the key-value store with entries and version
            // keys; any exception is printed and reported as false.
            this.deviceStorage.cacheDatabase().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getSessionId() {
        return this.deviceStorage.invoke().getSettings().getString("session_id", "");
    }

    void refresh() throws Exception {
        fetchCategories();
    }
}
