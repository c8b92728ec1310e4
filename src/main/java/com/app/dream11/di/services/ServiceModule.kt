/*
 * Builds the app's service objects, one provide method per service, each taking its dependencies
 * as dagger Lazy handles and calling get() only inside the method body, so a dependency is
 * resolved when the service that needs it is built. The application and uiListener given to the
 * constructor are passed into the platform service, the service container and the event services
 * manager. provideServiceContainer pulls in several other provided services, so the AppService,
 * PlatformService and EventServicesManager handles must resolve first.
 */
package com.app.dream11.di.services

import android.app.Application
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider
import dagger.Lazy
import common.AnalyticsService
import o.AppService
import common.ConfigProvider
import o.Device
import o.EventServicesManager
import common.EventServicesManagerImpl
import common.EventTracker
import common.EventTrackerImpl
import o.HttpClient
import o.HomeService
import common.HomeServiceImpl
import o.PlatformService
import common.PlatformServiceImpl
import common.ServiceContainer
import common.ServiceContainerImpl
import common.SessionStore
import common.UiConfig
import common.UiConfigImpl
import o.ServiceCallback

class ServiceModule(
    private val app: Application,
    dataProvider: IAppDataProvider,
    private val uiListener: ServiceCallback,
) {

    fun provideAppService(httpClient: Lazy<HttpClient>, device: Lazy<Device>): AppService {
        return AppService(httpClient.get(), device.get())
    }

    /**
     * Takes no inputs; every call constructs a new SessionStore, and provideUiConfig does the same
     * for UiConfigImpl.
     */
    fun provideSessionStore(): SessionStore {
        return SessionStore()
    }

    fun providePlatformService(device: Lazy<Device>): PlatformService {
        return PlatformServiceImpl(device.get(), uiListener)
    }

    fun provideServiceContainer(
        device: Lazy<Device>,
        eventDataProvider: Lazy<IEventDataProvider>,
        appService: Lazy<AppService>,
        platformService: Lazy<PlatformService>,
        eventServicesManager: Lazy<EventServicesManager>
    ): ServiceContainer {
        // The same Lazy handle returns one Device, so the device and the database passed last
        // belong to the same instance.
        return ServiceContainerImpl(
            device.get(),
            eventDataProvider.get(),
            appService.get(),
            uiListener,
            platformService.get(),
            eventServicesManager.get(),
            device.get().database
        )
    }

    fun provideHomeService(device: Lazy<Device>): HomeService {
        // Only the device's settings reach HomeServiceImpl, not the whole Device.
        return HomeServiceImpl(device.get().settings)
    }

    fun provideUiConfig(): UiConfig {
        return UiConfigImpl()
    }

    fun provideAnalyticsService(device: Lazy<Device>, appService: Lazy<AppService>): AnalyticsService {
        return AnalyticsService(device.get(), appService.get())
    }

    fun provideConfigProvider(httpClient: Lazy<HttpClient>, device: Lazy<Device>): ConfigProvider {
        return ConfigProvider(device.get(), httpClient.get())
    }

    fun provideEventTracker(httpClient: Lazy<HttpClient>, device: Lazy<Device>): EventTracker {
        return EventTrackerImpl(httpClient.get(), device.get(), device.get().database)
    }

    fun provideEventServicesManager(device: Lazy<Device>, appService: Lazy<AppService>, httpClient: Lazy<HttpClient>)
            : EventServicesManager {
        // Device is passed as a lambda, so it is resolved when EventServicesManagerImpl invokes
        // it, while appService and httpClient are resolved here.
        return EventServicesManagerImpl(app, uiListener, { device.get() }, appService.get(), httpClient.get())
    }
}
