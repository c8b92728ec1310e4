/*
 * Supplies a CoreClient from a held CoreModule. get and the instance getter both route to the
 * static getCoreClient, which calls provideCoreClient and passes the result through
 * ProvisionChecks.checkNotNullFromProvides.
 */
package app;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;

public final class CoreModuleProvideCoreClientFactory implements InstanceProvider {
    private final CoreModule coreModule;

    @Override
    public Object get() {
        return getCoreClient();
    }

    public CoreModuleProvideCoreClientFactory(CoreModule coreModule) {
        this.coreModule = coreModule;
    }

    public CoreClient getCoreClient() {
        return getCoreClient(this.coreModule);
    }

    public static CoreModuleProvideCoreClientFactory create(CoreModule coreModule) {
        return new CoreModuleProvideCoreClientFactory(coreModule);
    }

    public static CoreClient getCoreClient(CoreModule coreModule) {
        // Each call asks the module again; nothing is cached here.
        return ProvisionChecks.checkNotNullFromProvides(coreModule.provideCoreClient());
    }
}
