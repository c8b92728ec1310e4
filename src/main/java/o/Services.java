package o;

import dagger.Lazy;

/** The app's services as ServiceFactory hands them out. */
public interface Services {
    PlatformService getPlatformService();

    ChatService getChatService();

    EventServicesManager getEventServicesManager();

    HttpClient getHttpClient();

    AppService getAppService();

    ExperimentServices getExperimentServices();

    UrlPreviewService getUrlPreviewService();

    GameConfigService getGameConfigService();

    EventServices getEventServices();

    /** Remote config and experiments, resolved on first get(). */
    Lazy<ExperimentServices> getConfigClient();

    /** The analytics client. */
    EventServices getAnalyticsClient();

    /** Who the user is, for the properties every event carries. */
    AppService getUserInfo();

    /** The home screen's service. */
    HomeService getHomeService();
}
