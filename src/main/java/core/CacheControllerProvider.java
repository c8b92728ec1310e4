/*
 * Builds a CacheController each time get is called by asking the injected provider for a
 * CacheSource and passing it to NetworkModule.provideCacheController. The static create method and
 * the constructor both store the provider without resolving it, so no CacheSource is fetched until
 * get or getCacheController runs.
 */
package core;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class CacheControllerProvider implements ProviderFactory {
  private final NetworkModule networkModule;
  
  private final Provider<CacheSource> widgetProvider;
  
  @Override
  public Object get() {
    return getCacheController();
  }
  
  public CacheControllerProvider(NetworkModule networkModule, Provider<CacheSource> widgetProvider) {
    this.networkModule = networkModule;
    this.widgetProvider = widgetProvider;
  }
  
  public final CacheController getCacheController() {
    // A new CacheSource is requested from the provider on every call; nothing is kept between
    // calls.
    return provideCacheController(this.networkModule, this.widgetProvider.get());
  }
  
  public static CacheControllerProvider create(NetworkModule networkModule, Provider<CacheSource> widgetProvider) {
    return new CacheControllerProvider(networkModule, widgetProvider);
  }
  
  /**
   * Static form usable without an instance; the module's result is passed through
   * ProvisionChecks.checkNotNull before it is returned.
   */
  public static CacheController provideCacheController(NetworkModule networkModule, CacheSource cacheSource) {
    return ProvisionChecks.checkNotNull(networkModule.provideCacheController(cacheSource));
  }
}
