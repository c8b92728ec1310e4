package common;

/** Switchable parts of the app, each with the remote-config key that switches it. */
public final class Features {
   private Features() {
   }

   /** Sending analytics events (on unless the remote config turns it off). */
   public static FeatureToggles.Feature eventTracking() {
      return new FeatureToggles.Feature("event_tracking_enabled", true);
   }
}
