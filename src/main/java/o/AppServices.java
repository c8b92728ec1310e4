package o;

import common.HttpInterfaceProvider;

/**
 * Written for o/ApiCacheManager, whose constructor takes its config repository
 * and its HTTP interface provider from this; those are the only members it calls (not
 * common.AppServices, the remote-config values of common.IServiceProvider).
 */
public interface AppServices {
    ConfigRepository configRepository();

    HttpInterfaceProvider httpInterfaceProvider();
}
