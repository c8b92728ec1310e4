// Stand-in for the plugger SDK (not served): how the feature-flag plug-in is set up.
package plugger;

import java.util.HashMap;

public final class FeatureFlagPluginConfig {
  final PluginCallback callback;
  final HttpConfig httpConfig;
  final long fetchInterval;
  final boolean fetchOnInit;
  final HashMap<String, HashMap<String, Object>> defaultValues;
  final boolean fetchOnForeground;

  private FeatureFlagPluginConfig(Builder builder) {
    callback = builder.callback;
    httpConfig = builder.httpConfig;
    fetchInterval = builder.fetchInterval;
    fetchOnInit = builder.fetchOnInit;
    defaultValues = builder.defaultValues;
    fetchOnForeground = builder.fetchOnForeground;
  }

  public static final class Builder {
    private final PluginCallback callback;
    private HttpConfig httpConfig;
    private long fetchInterval;
    private boolean fetchOnInit;
    private HashMap<String, HashMap<String, Object>> defaultValues;
    private boolean fetchOnForeground;

    /** The callback hears how the plug-in's start (its first fetch) went. */
    public Builder(PluginCallback callback) {
      this.callback = callback;
    }

    public Builder setHttpConfig(HttpConfig httpConfig) {
      this.httpConfig = httpConfig;
      return this;
    }

    public Builder setFetchInterval(long seconds) {
      this.fetchInterval = seconds;
      return this;
    }

    public Builder setFetchOnInit(boolean fetchOnInit) {
      this.fetchOnInit = fetchOnInit;
      return this;
    }

    public Builder setDefaultValues(HashMap<String, HashMap<String, Object>> defaultValues) {
      this.defaultValues = defaultValues;
      return this;
    }

    public Builder setFetchOnForeground(boolean fetchOnForeground) {
      this.fetchOnForeground = fetchOnForeground;
      return this;
    }

    public FeatureFlagPluginConfig build() {
      return new FeatureFlagPluginConfig(this);
    }
  }
}
