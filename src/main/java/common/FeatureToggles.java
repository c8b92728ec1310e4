package common;

import core.RemoteConfig;
import core.RemoteConfigImpl;

/** Reads a feature's switch from the remote config; a key the config does not hold keeps the feature's default. */
public final class FeatureToggles {
   private FeatureToggles() {
   }

   public static final class Feature {
      final String key;
      final boolean defaultOn;

      public Feature(String key, boolean defaultOn) {
         this.key = key;
         this.defaultOn = defaultOn;
      }
   }

   public static boolean isEnabled(Feature feature) {
      RemoteConfig config = new RemoteConfigImpl();
      return config.isDefault(feature.key) ? feature.defaultOn : config.getBoolean(feature.key);
   }
}
