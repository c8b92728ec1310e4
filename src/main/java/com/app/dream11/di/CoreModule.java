/*
 * Provides core dependencies for injection. Each method returns an instance that already lives
 * elsewhere: a store wrapped in Deferred, the app data provider, the services, the API service and
 * the registry. Two results pass through Checks.checkExpression before they are returned.
 */
package com.app.dream11.di;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;

import shared.ApiHolder;
import shared.ApiService;
import shared.Checks;
import shared.Deferred;
import shared.Holders;
import shared.Provided;
import shared.Registry;
import shared.RegistryContract;
import shared.Services;
import shared.Store;

public final class CoreModule {



    @Provided
    public final Deferred<Store> provideStore() {
        // The holder's store is cast to Deferred<Store> without a type check on its element.
        return (Deferred) Holders.store;
    }

    @Provided
    public final IAppDataProvider provideDataProvider() {
        IAppDataProvider provider = DataHolderFactory.getInstance().getProvider();
        Checks.checkExpression(provider, "getInstance().provider");
        return provider;
    }

    @Provided
    public final Services provideServices() {
        Services services = ServiceFactory.getInstance().provider;
        Checks.checkExpression(services, "getInstance().provider");
        return services;
    }

    @Provided
    public final ApiService provideApi() {
        return (ApiService) ApiHolder.apiService;
    }

    @Provided
    public final RegistryContract provideRegistry() {
        Registry registry = Registry.INSTANCE;
        DreamApplication instance = DreamApplication.getInstance();
        // The application instance is checked first because the registration below uses it.
        Checks.checkExpression(instance, "getInstance()");
        // Each call registers the application with a new empty list and marks the registry as not
        // loaded, then returns the shared INSTANCE.
        Registry.register((Application) instance, new ArrayList());
        Registry.setLoaded(false);
        return (RegistryContract) Registry.INSTANCE;
    }
}
