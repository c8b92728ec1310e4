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
 * Remote config and experiments: the values last fetched are kept in the device's settings
 * ("remote_config": feature -> on/off, "experiments": experiment -> variant) and read into memory
 * by warmUp.
 */
public class ConfigProvider implements ExperimentServices {
  private final SettingsStore settings;
  private final HttpClient httpClient;
  private volatile Map<String, Object> features = new HashMap<>();
  private volatile Map<String, String> variants = new HashMap<>();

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
    Map<String, String> v = gson.fromJson(settings.getString("experiments", "{}"), new TypeToken<HashMap<String, String>>() {}.getType());
    features = f != null ? f : new HashMap<>();
    variants = v != null ? v : new HashMap<>();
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

  @Override
  public boolean isVariant(String experiment, String variant, boolean defaultValue) {
    String current = variants.get(experiment);
    return current == null ? defaultValue : current.equals(variant);
  }

  @Override
  public boolean isFeatureEnabled(String feature) {
    return Boolean.TRUE.equals(features.get(feature));
  }
}
