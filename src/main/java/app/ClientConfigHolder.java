/*
 * Implements ClientDependencies by returning the client and config provider given at construction,
 * while core services and the core extension are fetched from the shared component on every call.
 * Those two are not stored here, so each getter sees whatever component ComponentHolder holds at
 * call time.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.pluggermodule.base.CoreClient;

public final class ClientConfigHolder implements ClientDependencies {
    private final CoreClient client;
    private final ConfigProvider configProvider;

    @InjectConstructor
    public ClientConfigHolder(CoreClient mCoreClient, ConfigProvider mConfigProvider) {
        // Kotlin's null checks throw at construction, so a null argument fails here rather than at
        // a later getter call.
        Intrinsics.checkNotNullParameter(mCoreClient, "mCoreClient");
        Intrinsics.checkNotNullParameter(mConfigProvider, "mConfigProvider");
        this.client = mCoreClient;
        this.configProvider = mConfigProvider;
    }

    @Override
    public CoreClient getClient() {
        return this.client;
    }

    @Override
    public CoreServices getCoreServices() {
        ComponentHolder.Companion holder = ComponentHolder.Companion;
        // Looked up through the component holder's companion
        return holder.getComponent().getCoreServices();
    }

    @Override
    public ConfigProvider getConfigProvider() {
        return this.configProvider;
    }

    @Override
    public CoreExtension getCoreExtension() {
        ComponentHolder.Companion holder = ComponentHolder.Companion;
        // Looked up through the component holder's companion
        return (CoreExtension) holder.getComponent().getCoreExtension();
    }
}
