// Stand-in for the plugger SDK (not served): makes plug-ins from their configs.
package plugger;

import android.content.Context;

public final class PluginBridge {
  public static final PluginBridge INSTANCE = new PluginBridge();

  private final Store store = new Store();

  private PluginBridge() {
  }

  public Store getStore() {
    return store;
  }

  /** Knows each plug-in kind the stand-in has: the experiments and the feature flags. */
  public static class Store {
    protected Object create(PluginRegistration registration, Context context, HttpConfig coreHttpConfig) {
      if (registration.config instanceof ExperimentConfig) {
        return new ExperimentsPlugin((ExperimentConfig) registration.config, context, coreHttpConfig);
      }
      if (registration.config instanceof FeatureFlagPluginConfig) {
        return new FeatureFlagPlugin((FeatureFlagPluginConfig) registration.config, context, coreHttpConfig);
      }
      throw new IllegalArgumentException("Unknown plugin " + registration.name);
    }
  }
}
