/*
 * Supplies ApiService instances to Dagger by asking NetworkModule to build one from a lazily
 * resolved ApiClient. Every get() calls the module again, so this factory caches nothing itself.
 */
package app;

import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
    private final Provider<ApiClient> apiClientProvider;
    private final NetworkModule module;

    @Override
    public ApiService get() {
        return apiService();
    }

    public ApiServiceFactory(NetworkModule networkModule, Provider<ApiClient> provider) {
        this.module = networkModule;
        this.apiClientProvider = provider;
    }

    public ApiService apiService() {
        // DoubleCheck.lazy means the ApiClient is only obtained when the module calls get() on the
        // Lazy, and that Lazy then reuses it.
        return provideApiService(this.module, DoubleCheck.lazy(this.apiClientProvider));
    }

    public static ApiServiceFactory create(NetworkModule networkModule, Provider<ApiClient> provider) {
        return new ApiServiceFactory(networkModule, provider);
    }

    public static ApiService provideApiService(NetworkModule networkModule, Lazy<ApiClient> lazy) {
        // Throws if the module's provide method returns null.
        return Checks.checkNotNullFromProvides(networkModule.provideApiService(lazy));
    }
}
