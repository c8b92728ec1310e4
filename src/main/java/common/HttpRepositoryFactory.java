/*
 * Dagger factory that builds HttpRepository.Impl from three injected providers, resolving them
 * only when an instance is requested.
 */
package common;

import com.app.dream11.core.service.HttpInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpRepositoryFactory implements Factory {
   private final Provider<HttpInterface> httpInterfaceProvider;
   private final Provider<NetworkConfig> drawableProvider;
   private final Provider<NetworkMonitor> slideProvider;

   public HttpRepositoryFactory(Provider<HttpInterface> httpInterfaceProvider, Provider<NetworkConfig> drawableProvider, Provider<NetworkMonitor> slideProvider) {
      this.httpInterfaceProvider = httpInterfaceProvider;
      this.drawableProvider = drawableProvider;
      this.slideProvider = slideProvider;
   }

   /**
    * Each call reads current values from all three providers and builds a new Impl, so nothing is
    * cached between calls.
    */
   public HttpRepository.Impl provide() {
      return newInstance(this.httpInterfaceProvider.get(), this.drawableProvider.get(), this.slideProvider.get());
   }

   /**
    * Only stores the providers; nothing is resolved until get or provide runs.
    */
   public static HttpRepositoryFactory create(Provider<HttpInterface> httpInterfaceProvider, Provider<NetworkConfig> drawableProvider, Provider<NetworkMonitor> slideProvider) {
      return new HttpRepositoryFactory(httpInterfaceProvider, drawableProvider, slideProvider);
   }

   public static HttpRepository.Impl newInstance(HttpInterface hi, NetworkConfig drawable, NetworkMonitor slide) {
      return new HttpRepository.Impl(hi, drawable);
   }

   @Override
   public Object get() {
      return this.provide();
   }
}
