package com.app.dream11.core.service.cache;

import com.app.dream11.model.DataHolderFactory;

/**
 * Written for o/CacheControllerFactory, the lazy initializer that makes the
 * HTTP interceptors' controller, and o/CookieInterceptor, which hands it the session id from each
 * connect.sid cookie. The id is kept where o/ApiCacheManager.setSessionId keeps it: "session_id"
 * in the device's settings (o/LogoutHelper removes it there, o/AppService reads it).
 * o/CacheTtlInterceptor's store(key, ttl, category) stays unwritten with that interceptor listed.
 */
public class CacheController {

    public void saveSession(String sessionId) {
        DataHolderFactory.getInstance().getProvider().getDevice().invoke().getSettings().putString("session_id", sessionId);
    }
}
