package common

import core.RemoteConfigImpl

/**
 * The video-ad switches the contest screens are opened with (chat's ContestNavUtils reads them as
 * FeatureRegistry.adConfig). The remote-config keys and rules are those of o/VideoAdsConfig, the
 * full version (not built: its provider base and services are missing); the watch-live
 * ads switch is read from remote config here rather than from the feature config.
 */
class AdConfig {
    private val config get() = RemoteConfigImpl()
    private val pip get() = AppDependencies.getPipConfig()

    val isPipEnabled: Boolean get() = pip.isPipSupported() && pip.isPipEnabled() && config.getBoolean("should_show_pip_video")
    val isLiveStreamEnabled: Boolean get() = config.getBoolean("is_live_stream_enabled")
    private val isAdsInWatchLiveEnabled: Boolean get() = config.getBoolean("show_ads_in_watch_live")
    val isSsaiContestFreeEnabled: Boolean get() = config.getBoolean("fc_enable_ssai_contest_free") && isAdsInWatchLiveEnabled
    val isSsaiContestPaidEnabled: Boolean get() = config.getBoolean("fc_enable_ssai_contest_paid") && isAdsInWatchLiveEnabled
    val isFreeContestAdUiEnabled: Boolean get() = config.getBoolean("fc_enable_ad_ui_contest_free") && isAdsInWatchLiveEnabled
    val isPaidContestAdUiEnabled: Boolean get() = config.getBoolean("fc_enable_ad_ui_contest_paid") && isAdsInWatchLiveEnabled
    val isCsaiEnabled: Boolean get() = config.getBoolean("fc_enable_csai")
    val daiSdkType: String get() = config.getString("fc_dai_sdk_type")
    /** The current game's id. */
    val gameId: String get() = AppController().getCurrentGameId()
}
