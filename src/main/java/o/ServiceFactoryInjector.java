/*
 * Static setters that write lazy dependency handles into the matching fields of a ServiceFactory.
 * AppComponent's injectFields calls each of the twelve setters once per injection. Each setter
 * only assigns its field, so a repeated call replaces the earlier handle. Nothing is resolved
 * until the ServiceFactory calls get on a stored Lazy.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;

import dagger.Lazy;

public final class ServiceFactoryInjector {
    public static void setDevice(ServiceFactory serviceFactory, Lazy<Device> injected) {
        // Writes the field directly, which requires ServiceFactory to declare it public, since
        // this class is in another package.
        serviceFactory.device = injected;
    }

    public static void setHomeService(ServiceFactory serviceFactory, Lazy<HomeService> injected) {
        serviceFactory.homeService = injected;
    }

    public static void setHttpClient(ServiceFactory serviceFactory, Lazy<HttpClient> injected) {
        serviceFactory.httpClient = injected;
    }

    public static void setAppService(ServiceFactory serviceFactory, Lazy<AppService> injected) {
        serviceFactory.appService = injected;
    }

    public static void setExternalServices(ServiceFactory serviceFactory, Lazy<ExternalServices> injected) {
        serviceFactory.externalServices = injected;
    }

    public static void setPlatformService(ServiceFactory serviceFactory, Lazy<PlatformService> injected) {
        serviceFactory.platformService = injected;
    }

    public static void setEventServices(ServiceFactory serviceFactory, Lazy<EventServices> injected) {
        serviceFactory.eventServices = injected;
    }

    public static void setChatService(ServiceFactory serviceFactory, Lazy<ChatService> injected) {
        serviceFactory.chatService = injected;
    }

    public static void setExperimentServices(ServiceFactory serviceFactory, Lazy<ExperimentServices> injected) {
        serviceFactory.experimentServices = injected;
    }

    public static void setUrlPreviewService(ServiceFactory serviceFactory, Lazy<UrlPreviewService> injected) {
        serviceFactory.urlPreviewService = injected;
    }

    public static void setGameConfigService(ServiceFactory serviceFactory, Lazy<GameConfigService> injected) {
        serviceFactory.gameConfigService = injected;
    }

    public static void setEventServicesManager(ServiceFactory serviceFactory, Lazy<EventServicesManager> injected) {
        serviceFactory.eventServicesManager = injected;
    }
}
