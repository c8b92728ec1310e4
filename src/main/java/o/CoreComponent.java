/*
 * A dependency-injection component that builds providers from the supplied modules and injects a
 * CoreClient's context, database, Gson, API and network config. The nested ModuleBuilder collects
 * the service, database and network modules. build checks that all three are present and then
 * creates the component with a fresh CoreModule. The constructor calls initialize once, wrapping
 * each factory in CachingProviders.provider, and injectMembers later pulls one value from each
 * provider per injection.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class CoreComponent implements ComponentFactory2 {
    private Provider<Context> contextProvider;

    private Provider<CoreDatabase> databaseProvider;

    /**
     * Gson comes from the database module, not the network module.
     */
    private Provider<Gson> gsonFactory;

    /**
     * Supplies the CoreApi, not Gson, built from the network module's HTTP chain.
     */
    private Provider<CoreApi> gsonProvider;

    private Provider<NetworkConfig> networkConfigProvider;

    private Provider<CoreClient> coreClientProvider;

    @Override
    public void injectInstance(Object instance) {
        inject((CoreClient) instance);
    }

    /**
     * Used by the builder; the byte argument only gives this constructor a distinct signature and
     * is ignored.
     */
    CoreComponent(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule, byte b) {
        this(coreModule, serviceModule, databaseModule, networkModule);
    }

    private CoreComponent(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule) {
        initialize(coreModule, serviceModule, databaseModule, networkModule);
    }

    public static ComponentFactory2.Builder builder() {
        return new ModuleBuilder((byte) 0);
    }

    private void initialize(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule) {
        this.contextProvider = CachingProviders.provider(ContextProviderFactory.create(serviceModule));
        this.databaseProvider = CachingProviders.provider(DatabaseProviderFactory.create(databaseModule));
        this.gsonFactory = CachingProviders.provider(GsonProviderFactory.create(databaseModule));
        // The API provider sits on a nested chain: the HTTP client provider feeds the HTTP builder
        // provider, which feeds the service builder provider, which feeds the API factory. Each
        // level is wrapped separately.
        this.gsonProvider = CachingProviders.provider(ApiFactory.create(networkModule, CachingProviders.provider(ServiceBuilderFactory.create(networkModule, CachingProviders.provider(HttpBuilderFactory.create(networkModule, CachingProviders.provider(HttpClientFactory.create(networkModule))))))));
        this.networkConfigProvider = CachingProviders.provider(NetworkConfigFactory.create(networkModule));
        this.coreClientProvider = CachingProviders.provider(CoreClientFactory.create(coreModule));
    }

    /**
     * Fills the fields of an existing CoreClient; the instance returned by injectMembers is
     * discarded.
     */
    public void inject(CoreClient coreClient) {
        injectMembers(coreClient);
    }

    @Override
    public CoreClient getCoreClient() {
        return this.coreClientProvider.get();
    }

    private CoreClient injectMembers(CoreClient coreClient) {
        // Sets each dependency through CoreClientInjector in a fixed order, calling get on the
        // matching provider each time.
        CoreClientInjector.injectContext(coreClient, this.contextProvider.get());
        CoreClientInjector.injectDatabase(coreClient, this.databaseProvider.get());
        CoreClientInjector.injectGson(coreClient, this.gsonFactory.get());
        CoreClientInjector.injectApi(coreClient, this.gsonProvider.get());
        CoreClientInjector.injectNetworkConfig(coreClient, this.networkConfigProvider.get());
        return coreClient;
    }

    static final class ModuleBuilder implements ComponentFactory2.Builder {
        private NetworkModule networkModule;

        private DatabaseModule databaseModule;

        private ServiceModule serviceModule;

        private ModuleBuilder() {
        }

        ModuleBuilder(byte b) {
            this();
        }

        @Override
        public ComponentFactory2.Builder serviceModule(ServiceModule serviceModule) {
            return setServiceModule(serviceModule);
        }

        @Override
        public ComponentFactory2.Builder networkModule(NetworkModule networkModule) {
            return setNetworkModule(networkModule);
        }

        @Override
        public ComponentFactory2.Builder databaseModule(DatabaseModule databaseModule) {
            return setDatabaseModule(databaseModule);
        }

        public ModuleBuilder setServiceModule(ServiceModule serviceModule) {
            // Each setter passes the module through RequirementChecks.checkNotNull before storing
            // it; setting a module twice keeps the last value.
            this.serviceModule = RequirementChecks.checkNotNull(serviceModule);
            return this;
        }

        public ModuleBuilder setDatabaseModule(DatabaseModule databaseModule) {
            this.databaseModule = RequirementChecks.checkNotNull(databaseModule);
            return this;
        }

        public ModuleBuilder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = RequirementChecks.checkNotNull(networkModule);
            return this;
        }

        @Override
        public ComponentFactory2 build() {
            RequirementChecks.checkBuilderRequirement(this.serviceModule, ServiceModule.class);
            RequirementChecks.checkBuilderRequirement(this.databaseModule, DatabaseModule.class);
            RequirementChecks.checkBuilderRequirement(this.networkModule, NetworkModule.class);
            return new CoreComponent(new CoreModule(), this.serviceModule, this.databaseModule, this.networkModule, (byte) 0);
        }
    }
}
