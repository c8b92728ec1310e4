package common;

import core.RemoteConfig;
import core.RemoteConfigImpl;

import io.reactivex.Observable;

import java.util.Collections;

import o.Device;
import o.ExperimentServices;
import o.HttpClient;

/**
 * Remote config and experiments: warmUp configures the remote config (core.RemoteConfigImpl, which
 * fetches and activates it) and fills ExperimentsFactory from the server; both are read from there.
 */
public class ConfigProvider implements ExperimentServices {
  private final SettingsStore settings;
  private final HttpClient httpClient;
  private final RemoteConfig remoteConfig = new RemoteConfigImpl();

  /** The latest provider: ExperimentsFactory keeps its first data source for the process. */
  private static volatile ConfigProvider current;

  public ConfigProvider(Device device, HttpClient httpClient) {
    this.settings = device.getSettings();
    this.httpClient = httpClient;
    current = this;
  }

  @Override
  public void warmUp() {
    remoteConfig.configure(settings::getLong);
    fetchExperiments();
  }

  /**
   * Attaches the server data source (user/experiments on the REST backend, kept in the settings)
   * to ExperimentsFactory and fetches every experiment; the status reaches ExperimentFetcher.
   */
  private void fetchExperiments() {
    ExperimentsFactory.setDataSource(new ExperimentsFactory.DefaultDataSource(
        new HttpClientProvider(() -> current.httpClient.getApi()),
        new SessionProvider() {
          @Override
          public Observable<String> getSessionKey() {
            return Observable.just(current.settings.getString("access_token", ""));
          }

          @Override
          public StorageHolder getHolder() {
            return () -> current.settings;
          }
        },
        Collections.emptyList()));
    ExperimentsFactory.INSTANCE.updateExperiments(Collections.emptyList());
  }

  /** The experiment's boolean variable as last fetched (ExperimentsFactory), or the default. */
  @Override
  public boolean isVariant(String experiment, String variable, boolean defaultValue) {
    return ExperimentsFactory.getBoolean(experiment, variable, defaultValue, false);
  }

  @Override
  public boolean isFeatureEnabled(String feature) {
    return remoteConfig.getBoolean(feature);
  }
}
