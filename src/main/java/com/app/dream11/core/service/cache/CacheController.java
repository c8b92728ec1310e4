package com.app.dream11.core.service.cache;

/**
 * Written for the first commit's o/CacheControllerFactory, the lazy initializer that makes the
 * HTTP cache interceptors' controller; it only constructs one, so no member is written here
 * (the interceptors that call into it, o/CookieInterceptor and o/CacheTtlInterceptor, stay
 * listed).
 */
public class CacheController {
}
