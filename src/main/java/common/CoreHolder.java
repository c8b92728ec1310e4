package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.react.ReactAppImpl;
import com.app.dream11.reactnativehome.PrefetchFeature;
import com.google.gson.Gson;

import java.io.IOException;
import o.DateUtils;
import o.SplitApkHelper;
import retrofit2.Response;

/**
 * Holds the app's core services once ServiceFactory and DataHolderFactory are wired: the core API
 * (over the REST backend) and the product API.
 */
public final class CoreHolder {
  private static CoreHolder instance;
  private final ServiceFactory serviceFactory;
  private final DataHolderFactory dataHolderFactory;
  private final CoreApiService apiService = new CoreApi();
  private final ProductApiService productApiService = new ProductApi();

  private CoreHolder(ServiceFactory serviceFactory, DataHolderFactory dataHolderFactory) {
    this.serviceFactory = serviceFactory;
    this.dataHolderFactory = dataHolderFactory;
  }

  public static synchronized void init(ServiceFactory serviceFactory, DataHolderFactory dataHolderFactory) {
    instance = new CoreHolder(serviceFactory, dataHolderFactory);
  }

  public static synchronized CoreHolder getInstance() {
    return instance;
  }

  public CoreApiService getApiService() {
    return apiService;
  }

  public ProductApiService getProductApiService() {
    return productApiService;
  }

  public DataHolderFactory getRepository() {
    return dataHolderFactory;
  }

  private HttpInterface api() {
    return serviceFactory.httpClient.get().getApi();
  }

  private SettingsStore settings() {
    return dataHolderFactory.getProvider().getDevice().invoke().getSettings();
  }

  private final class CoreApi implements CoreApiService {
    /**
     * Fetches the start-up data and keeps it in the settings for the screens that read it; then,
     * when React home prefetching is on, starts the home screen's queries (HomeQueryPrefetcher).
     */
    @Override
    public void prefetch() {
      try {
        Response<AppInit> response = api().init().execute();
        if (response.isSuccessful() && response.body() != null) {
          settings().putString("app_init", new Gson().toJson(response.body()));
          // The home screen waits on this answer (ReactHomeActivity.sendUpdateRequest).
          AppController.publishAppInit(response.body());
        }
      } catch (IOException e) {
        AppLog.logError(e);
      }
      prefetchHome();
    }

    /**
     * The switch is o/SplitApkHelper.isRnHomePrefetchingEnabled's: the feature flag and the
     * experiment must both be on.
     */
    private void prefetchHome() {
      if (!new SplitApkHelper(serviceFactory, dataHolderFactory.getProvider()).isRnHomePrefetchingEnabled()) {
        return;
      }
      HomeQueryPrefetcher prefetcher = new HomeQueryPrefetcher(new ReactAppImpl(),
          new PrefetchFeature(serviceFactory.getProvider(), dataHolderFactory.getProvider()));
      prefetcher.loadUpcomingMatches();
      prefetcher.loadMyMatches();
      prefetcher.loadOffers();
      prefetcher.loadPromotionalMatches();
    }

    /** Stores the server's time; a failed call leaves the last stored time. */
    @Override
    public void syncServerTime() {
      try {
        Response<ServerTimeResponse> response = api().serverTime().execute();
        if (response.isSuccessful() && response.body() != null) {
          DateUtils.storeTimestamp(response.body().getTimestamp());
        }
      } catch (IOException e) {
        AppLog.logError(e);
      }
    }

    @Override
    public boolean isCodepushEnabled() {
      return settings().getBoolean("is_codepush_enabled", false);
    }

    @Override
    public void sendEvent(String eventName) {
      serviceFactory.getServices().getAnalyticsClient().trackEvent(
          new NewEvents(eventName, EventCategory.$UNKNOWN),
          serviceFactory.getServices().getUserInfo().getProperties(),
          EventTracker.IN_HOUSE);
    }
  }

  private final class ProductApi implements ProductApiService {
  }
}
