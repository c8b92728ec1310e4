// Stand-in for the plugger SDK (not served): how the experiments plug-in is set up.
package plugger;

import com.google.gson.JsonElement;

import java.util.HashMap;

public final class ExperimentConfig {
  final ExperimentCallback callback;
  final HashMap<String, JsonElement> defaultValues;
  final HttpConfig httpConfig;
  final boolean fetchOnInit;
  final boolean refreshDrsOnForeground;

  private ExperimentConfig(Builder builder) {
    callback = builder.callback;
    defaultValues = builder.defaultValues;
    httpConfig = builder.httpConfig;
    fetchOnInit = builder.fetchOnInit;
    refreshDrsOnForeground = builder.refreshDrsOnForeground;
  }

  public static final class Builder {
    private final ExperimentCallback callback;
    private HashMap<String, JsonElement> defaultValues = new HashMap<>();
    private HttpConfig httpConfig;
    private boolean fetchOnInit;
    private boolean refreshDrsOnForeground;

    /** The callback hears how the plug-in's start (its first fetch) went. */
    public Builder(ExperimentCallback callback) {
      this.callback = callback;
    }

    public Builder defaultValues(HashMap<String, JsonElement> values) {
      this.defaultValues = values;
      return this;
    }

    public Builder httpConfig(HttpConfig config) {
      this.httpConfig = config;
      return this;
    }

    public Builder fetchOnInit(Boolean fetch) {
      this.fetchOnInit = fetch;
      return this;
    }

    public Builder refreshDrsOnForeground(Boolean refresh) {
      this.refreshDrsOnForeground = refresh;
      return this;
    }

    public ExperimentConfig build() {
      return new ExperimentConfig(this);
    }
  }
}
