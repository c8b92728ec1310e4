// Stand-in for the plugger SDK (not served): the feature-flag plug-in, over the SDK's own
// FeatureFlagMediator (kept in the app's tree as o.FeatureFlagMediator).
package plugger;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import o.FeatureFlagMediator;
import o.FeatureFlagRepository;

public final class FeatureFlagPlugin {
  private final FeatureFlagMediator mediator;
  private final Api api = new Api();
  /** The mediator holds callbacks weakly: these stay reachable until their fetch has answered. */
  private final Set<PluginCallback> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

  FeatureFlagPlugin(FeatureFlagPluginConfig config, Context context, HttpConfig coreHttpConfig) {
    HttpConfig http = config.httpConfig != null ? config.httpConfig : coreHttpConfig;
    mediator = new FeatureFlagMediator(new FeatureFlagRepository(context, http, config.defaultValues,
        config.fetchInterval, config.fetchOnForeground));
    if (config.fetchOnInit) {
      api.fetch(config.callback);
    } else if (config.callback != null) {
      config.callback.onSuccess();
    }
  }

  public Api api() {
    return api;
  }

  public final class Api {
    /** Fetches the flags now; the callback hears the outcome on the main thread. */
    public void fetch(PluginCallback callback) {
      PluginCallback once = new PluginCallback() {
        @Override
        public void onSuccess() {
          pending.remove(this);
          if (callback != null) {
            callback.onSuccess();
          }
        }

        @Override
        public void onFailure(Throwable throwable) {
          pending.remove(this);
          if (callback != null) {
            callback.onFailure(throwable);
          }
        }
      };
      pending.add(once);
      mediator.fetchWithCallback(new WeakReference<>(once), true);
    }

    /** The flag's value (server, then stored, then default), or defaultValue when none has it. */
    public String getValue(String key, String defaultValue) {
      String value = mediator.getValue(key);
      return value != null ? value : defaultValue;
    }

    public o.FeatureFlagObject getFlagInfo(String key) {
      return mediator.getFlag(key);
    }
  }
}
