package o;

import common.AppLog;

/**
 * Written for o/ApiCacheManager: its log lines (the static log) and the error
 * consumer of its category fetch (onError), which only logs, so stored versions stay as they were.
 * It keeps the manager it is made for.
 */
public final class CacheLogger {
    final ApiCacheManager manager;

    public CacheLogger(ApiCacheManager manager) {
        this.manager = manager;
    }

    public static void log(String message) {
        AppLog.log(message);
    }

    public void onError(Throwable error) {
        AppLog.logError(error);
    }
}
