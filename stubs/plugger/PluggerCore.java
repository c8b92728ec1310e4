// Stand-in for the plugger SDK (not served): the core that holds the app's plug-ins.
package plugger;

import android.content.Context;

import com.dream.sports.pluggermodule.playground.Plugins;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluggerCore {
  public static final Companion INSTANCE = new Companion();

  private PluggerCore() {
  }

  public static final class Companion {
    private volatile InitConfig config;
    private volatile Context context;
    private final Map<String, Object> plugins = new ConcurrentHashMap<>();

    private Companion() {
    }

    public boolean isInitialized() {
      return config != null;
    }

    /** Starts the core once, with the plug-ins the config lists. */
    public synchronized void initialize(InitConfig initConfig, Context appContext) {
      if (config != null) {
        throw new IllegalStateException("Plugger already initialized");
      }
      context = appContext;
      config = initConfig;
      for (PluginRegistration registration : initConfig.plugins) {
        register(registration);
      }
    }

    /** Makes the plug-in and keeps it under its name; the core must be started first. */
    public synchronized void register(PluginRegistration registration) {
      if (config == null) {
        throw new IllegalStateException("Plugger not initialized");
      }
      if (!plugins.containsKey(registration.name)) {
        plugins.put(registration.name, registration.store.create(registration, context, config.httpConfig));
      }
    }

    /** The registered plug-in, or null. */
    @SuppressWarnings("unchecked")
    public <T> T get(Plugins plugin) {
      return (T) plugins.get(plugin.getPluginName());
    }

    /** The stand-in keeps no data per user, so a change of user leaves nothing to clear. */
    public void clearSession() {
    }
  }
}
