package common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import o.Device;
import o.ExperimentServices;
import o.HttpClient;

/**
 * Remote config and experiments: the remote config last fetched is kept in the device's settings
 * ("remote_config": feature -> on/off) and read into memory by warmUp; experiments are read from
 * ExperimentsFactory, which warmUp fills from the server.
 */
public class ConfigProvider implements ExperimentServices {
  private final SettingsStore settings;
  private final HttpClient httpClient;
  private volatile Map<String, Object> features = new HashMap<>();

  /** The latest provider: ExperimentsFactory keeps its first data source for the process. */
  private static volatile ConfigProvider current;

  public ConfigProvider(Device device, HttpClient httpClient) {
    this.settings = device.getSettings();
    this.httpClient = httpClient;
    current = this;
  }

  @Override
  public void warmUp() {
    Gson gson = new Gson();
    Map<String, Object> f = gson.fromJson(settings.getString("remote_config", "{}"), new TypeToken<HashMap<String, Object>>() {}.getType());
    features = f != null ? f : new HashMap<>();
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
    return Boolean.TRUE.equals(features.get(feature));
  }
}
