/*
 * Answers video and ad feature questions by reading remote config flags through the app service
 * and a feature config through the service provider. The constructor checks its arguments,
 * subscribes itself to LOG_OUT messages on the pool, and caches the event and app services that
 * later reads use. Four contest ad switches combine their own remote-config boolean with
 * isAdsInWatchLiveEnabled, so both must be on. Incoming messages only get a null check.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.model.IAppDataProvider;

public final class VideoAdsConfig extends ProviderBase implements MessagePool.Listener {
   private final EventService eventService;
   private final AppService appService;

   /**
    * Casts the pool message before checking it, so a non-PoolMessage argument raises
    * ClassCastException.
    */
   public void onMessage(Object message) {
      validateMessage((PoolMessage)message);
   }

   public VideoAdsConfig(ServiceProvider serviceProvider, IAppDataProvider dataProvider, MessagePool<PoolMessage> messagePool) {
      super(dataProvider, serviceProvider);
      Intrinsics.checkNotNullParameter((Object)serviceProvider, "serviceProvider");
      Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
      Intrinsics.checkNotNullParameter((Object)messagePool, "messagePool");
      // Registers onMessage for LOG_OUT notifications from the pool.
      messagePool.subscribe(NotifyType.LOG_OUT, (MessagePool.Listener)this);
      EventService eventService = serviceProvider.getEventService();
      // Throws with this label if the provider returns null, so later getters need no null checks.
      Intrinsics.checkNotNullExpressionValue(eventService, "serviceProvider.eventService");
      this.eventService = eventService;
      AppService appService = serviceProvider.getAppService();
      Intrinsics.checkNotNullExpressionValue(appService, "serviceProvider.appService");
      this.appService = appService;
   }

   public final int getEventFlags() {
      return this.eventService.getEventFlags();
   }

   /**
    * True for any nonzero flag value, negative ones included; only 0 means no flags.
    */
   public final boolean hasEventFlags() {
      boolean hasFlags;
      if (this.getEventFlags() != 0) {
         hasFlags = true;
      } else {
         hasFlags = false;
      }

      return hasFlags;
   }

   public final boolean isPipEnabled() {
      // Needs device support, the PiP service enabled, and the should_show_pip_video remote flag;
      // evaluation stops at the first false.
      return this.serviceProvider.getPipService().isSupported() && this.serviceProvider.getPipService().isEnabled() && this.isPipVideoEnabled();
   }

   public final boolean isPipVideoEnabled() {
      return this.appService.fetchRemoteConfigBoolean("should_show_pip_video");
   }

   public final String getDaiSdkType() {
      String sdkType = this.appService.fetchRemoteConfigString("fc_dai_sdk_type");
      // Throws if remote config returns null, so callers always get a non-null SDK type string.
      Intrinsics.checkNotNullExpressionValue(sdkType, "appService.fetchRemoteCo…onstants.FC_DAI_SDK_TYPE)");
      return sdkType;
   }

   public final boolean isAdsInWatchLiveEnabled() {
      // Reads the value field of the show_ads_in_watch_live feature entry; this result gates all
      // four contest ad switches below.
      return ConfigReader.readBoolean(this.serviceProvider.getFeatureService().getFeatureConfig(), "show_ads_in_watch_live", "value", false, 4, (Object)null);
   }

   public final boolean isSsaiContestFreeEnabled() {
      boolean enabled;
      // Example: if fc_enable_ssai_contest_free is true but the watch-live entry is false, the
      // result is false. The watch-live read is skipped when the remote flag is false.
      if (this.appService.fetchRemoteConfigBoolean("fc_enable_ssai_contest_free") && this.isAdsInWatchLiveEnabled()) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   public final boolean isSsaiContestPaidEnabled() {
      boolean enabled;
      // Same rule as the free SSAI switch, using the paid-contest remote flag.
      if (this.appService.fetchRemoteConfigBoolean("fc_enable_ssai_contest_paid") && this.isAdsInWatchLiveEnabled()) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   public final boolean isAdUiContestFreeEnabled() {
      boolean enabled;
      // The ad UI for free contests also needs the watch-live feature entry.
      if (this.appService.fetchRemoteConfigBoolean("fc_enable_ad_ui_contest_free") && this.isAdsInWatchLiveEnabled()) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   public final boolean isAdUiContestPaidEnabled() {
      boolean enabled;
      // The ad UI for paid contests needs both its flag and the watch-live entry.
      if (this.appService.fetchRemoteConfigBoolean("fc_enable_ad_ui_contest_paid") && this.isAdsInWatchLiveEnabled()) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   public final boolean isCsaiEnabled() {
      // Unlike the contest switches, CSAI depends only on its remote flag and not on the
      // watch-live feature entry.
      return this.appService.fetchRemoteConfigBoolean("fc_enable_csai");
   }

   public static void validateMessage(PoolMessage message) {
      // Only checks that the message is non-null and does nothing else with it.
      Intrinsics.checkNotNullParameter((Object)message, "message");
   }
}
