/*
 * Supplies a Gson instance from a DatabaseModule. get() and getGson() both delegate to the static
 * getGson, which asks the module and passes the result through ProvisionChecks.checkNotNull.
 */
package app;

import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.google.gson.Gson;

public final class GsonFactory implements ProviderFactory {
    private final DatabaseModule databaseModule;

    public GsonFactory(DatabaseModule databaseModule) {
        this.databaseModule = databaseModule;
    }

    @Override
    public Object get() {
        return getGson();
    }

    public Gson getGson() {
        return getGson(this.databaseModule);
    }

    public static GsonFactory create(DatabaseModule module) {
        return new GsonFactory(module);
    }

    public static Gson getGson(DatabaseModule module) {
        return ProvisionChecks.checkNotNull(module.provideGson());
    }
}
