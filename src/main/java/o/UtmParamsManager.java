/*
 * Process-wide holder of UTM parameters that mirrors one stored value in memory: it loads the
 * value once at creation, and each save or clear updates both the field and the store under the
 * key utm_pref_key_new.
 */
package o;

import com.app.dream11.dream11.UTMParams;

public class UtmParamsManager {
    private static final Object LOCK = new Object();
    private static volatile UtmParamsManager instance;
    private final KeyValueStore storage;
    private UTMParams utmParams;

    private UtmParamsManager(KeyValueStore storage) {
        this.storage = storage;
        this.utmParams = storage.get("utm_pref_key_new", UTMParams.class);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once; only the first
     * caller's storage is used, and later arguments are ignored.
     */
    public static UtmParamsManager getInstance(KeyValueStore storage) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UtmParamsManager(storage);
                }
            }
        }
        return instance;
    }

    public UTMParams getUtmParams() {
        return this.utmParams;
    }

    public void saveUtmParams(UTMParams uTMParams) {
        // A null argument is ignored, so removing the value must go through clearUtmParams.
        if (uTMParams != null) {
            this.utmParams = uTMParams;
            this.storage.put("utm_pref_key_new", uTMParams);
        }
    }

    public void clearUtmParams() {
        this.utmParams = null;
        this.storage.remove("utm_pref_key_new");
    }
}
