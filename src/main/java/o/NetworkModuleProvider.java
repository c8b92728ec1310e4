/*
 * Supplies a NetworkClient from a NetworkModule. get and the instance provide both delegate to the
 * static provide, which asks the module on every call and passes the result through
 * ProvisionChecks.checkProvided; nothing is cached here.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

public final class NetworkModuleProvider implements DependencyProvider {
    private final NetworkModule module;

    @Override
    public Object get() {
        return provide();
    }

    public NetworkModuleProvider(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public NetworkClient provide() {
        return provide(this.module);
    }

    public static NetworkModuleProvider create(NetworkModule networkModule) {
        return new NetworkModuleProvider(networkModule);
    }

    public static NetworkClient provide(NetworkModule networkModule) {
        return ProvisionChecks.checkProvided(networkModule.provideNetworkClient());
    }
}
