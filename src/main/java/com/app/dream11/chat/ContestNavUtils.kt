/*
 * Builds the parameter maps and picks the React route for opening contest detail and head-to-head
 * match picker screens. Each builder starts from a new HashMap or from the caller's map. It fills
 * that map from a detail object, a FlowState's extras or fixed arguments, then adds ad flags from
 * FeatureRegistry and device identifiers encrypted by getDeviceIdSha1 and DeviceInfo.encrypt.
 * getLeagueDetailsRoute and getMatchPickerParams write into the caller's flowParams and return the
 * route that map belongs to, so callers use both the return value and the changed map. Later puts
 * replace earlier ones, and that order decides whether flow-state extras or computed values win.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.HeadToHeadCreatePrivateContestFlowState
import com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import java.util.HashMap
import common.DeviceInfo
import common.FeatureRegistry
import common.FlowParamsMapper
import common.MapUtils
import common.SportsDirection

class ContestNavUtils {
    companion object {

        /**
         * Returns a constant true. Both contest-detail builders use it as the quick-join value,
         * and the flow-state builder swaps it for false on deep-link navigation.
         */
        fun setIsQuickJoinFeatureEnabled(): Boolean {
            return true
        }

        // Encrypted value of four device fields joined by "###"
        @JvmStatic
        fun getDeviceIdSha1(device: DeviceInfo): String {
            // Kotlin string concatenation turns a null field into the text "null". For example, a
            // missing IMEI gives "id1###null###BrandX###ModelY", so the joined text still has four
            // segments.
            val interpolate: String =
                (device.getDeviceId() + "###" + device.getImei() + "###" + device.getBrand() + "###" + device.getModel())
            return device.encrypt(interpolate)
        }


        /**
         * Copies the fields of a ReactLeagueDetail into a new map and encrypts each device value
         * on its own. Unlike the other two builders, it adds no ad-placement flags or tokens.
         */
        @JvmStatic
        fun getContestDetailRnParams(details: ReactLeagueDetail): MutableMap<String, Serializable?> {
            val deviceInfo: DeviceInfo = details.deviceInfo
            val adConfig = FeatureRegistry.instance.adConfig

            val params: MutableMap<String, Serializable?> = HashMap<String, Serializable?>()
            params.put("site", details.site)
            params.put("matchId", details.matchId)
            params.put("tourId", details.tourId)
            params.put("userId", details.userId)
            // A null contest id is sent as the string "-1" rather than left out of the map.
            params.put("contestId", details.contestId ?: "-1")
            params.put("gameId", details.gameId)
            params.put("version", deviceInfo.getAppVersion())
            // The IMEI and the device id are each encrypted alone here, as well as inside the
            // joined value under deviceIdShaEnc.
            params.put("imeiEnc", deviceInfo.encrypt(deviceInfo.getImei()))
            params.put("deviceIdEnc", deviceInfo.encrypt(deviceInfo.getDeviceId()))
            params.put("deviceIdShaEnc", getDeviceIdSha1(deviceInfo))
            params.put("isJoined", details.shouldFetchJoinedInfo)
            params.put("isLoggedIn", details.isLoggedIn)
            params.put("isNetworkInContestNeeded", details.isNetworkInContestEnabled)
            params.put("isDreamTeamEnabled", details.isDreamTeamEnabled)
            // Live watching counts as playing only when both picture-in-picture and live streaming
            // are enabled.
            params.put("isWatchLivePlaying", adConfig.isPipEnabled && adConfig.isLiveStreamEnabled)
            params.put(
                "onboardingFlag",
                FeatureRegistry.instance.appFeature.getIsOnboardingCompleted()
            )
            params.put("shouldShowQuickJoinMode", setIsQuickJoinFeatureEnabled())
            return params
        }

        /**
         * Extras from the flow state go in first. For keys filled through setParamIfEmpty, a value
         * already in the extras wins. Keys written with put afterwards replace any extra with the
         * same name.
         */
        fun getContestDetailParamsFromFlowState(flowState: FlowState): MutableMap<String, Serializable?> {
            val adConfig = FeatureRegistry.instance.adConfig
            val leagueListingFeature = FeatureRegistry.instance.leagueListingFeature
            val params: MutableMap<String, Serializable?> = HashMap<String, Serializable?>()
            val menu = FeatureRegistry.instance.appFeature
            // For example, an extra matchId of 42 survives even if roundID is 7, while an extra
            // daiSdkType is replaced by the ad config value.
            params.putAll(MapUtils.toSerializableMap(flowState.getExtras()))
            // site and slug both come from the WLS slug and fall back to an empty string. matchId
            // and tourId fall back to -1 when roundID or tourID is missing.
            setParamIfEmpty(params, "site", flowState.getWlsSlug() ?: "")
            setParamIfEmpty(params, "slug", flowState.getWlsSlug() ?: "")
            setParamIfEmpty(params, "matchId", flowState.getInt("roundID", -1))
            setParamIfEmpty(params, "tourId", flowState.getInt("tourID", -1))
            setParamIfEmpty(params, "userId", menu.getUserId())
            setParamIfEmpty(params, "contestId", flowState.getString("leagueId", ""))
            setParamIfEmpty(params, "isLoggedIn", menu.isUserLoggedIn)
            setParamIfEmpty(params, "isWatchLivePlaying", adConfig.isPipEnabled && adConfig.isLiveStreamEnabled)
            // Quick join is turned off only when is_deeplink_navigation is present and true. A
            // missing key or a false value keeps the constant true.
            setParamIfEmpty(
                params,
                "shouldShowQuickJoinMode",
                if (!flowState.containsKey("is_deeplink_navigation")
                    || !flowState.getBoolean("is_deeplink_navigation")
                ) setIsQuickJoinFeatureEnabled() else false
            )
            params.put("freeContestSsaiEnabled", adConfig.isSsaiContestFreeEnabled)
            params.put("freeContestAdUiEnabled", adConfig.isFreeContestAdUiEnabled)
            params.put("paidContestSsaiEnabled", adConfig.isSsaiContestPaidEnabled)
            params.put("paidContestAdUiEnabled", adConfig.isPaidContestAdUiEnabled)
            params.put("daiSdkType", adConfig.daiSdkType)
            // The encrypted IMEI and device id are written only when the raw values are non-null;
            // otherwise any extra under that key stays in the map.
            menu.getDeviceInfo().getImei()?.let {
                params.put(
                    "imeiEnc",
                    menu.getDeviceInfo().encrypt(it)
                )
            }
            if (menu.getDeviceInfo().getDeviceId() != null) {
                params.put(
                    "deviceIdEnc",
                    menu.getDeviceInfo().encrypt(menu.getDeviceInfo().getDeviceId())
                )
            }
            params.put("deviceIdShaEnc", getDeviceIdSha1(menu.getDeviceInfo()))
            params.put(
                "isDreamTeamEnabled",
                leagueListingFeature.isDreamTeamEnabled(flowState.getWlsSlug() ?: "")
            )
            // source is read from previousScreenName, which getLeagueDetailsRoute stores on the
            // flow state before calling this method.
            params.put(
                "source",
                flowState.getString("previousScreenName")
            )
            params.put("csaiEnabled", adConfig.isCsaiEnabled)
            return params
        }

        /**
         * Tests whether the key exists, not whether its value is empty. A key mapped to null or to
         * an empty string counts as set and is not replaced.
         */
        fun setParamIfEmpty(
            params: MutableMap<String, Serializable?>,
            paramKey: String,
            value: Serializable
        ) {
            if (!params.containsKey(paramKey)) {
                params.put(paramKey, value)
            }
        }

        /**
         * Builds the post-round-lock params from explicit arguments instead of a flow state.
         * source is written under both source and previousScreenName, and isPostRoundLock is fixed
         * to true.
         */
        @JvmStatic
        fun getContestDetailPostRLRNParams(
            site: String,
            matchId: Int,
            tourId: Int,
            contestId: String,
            contestCategory: String,
            source: String
        ): MutableMap<String, Serializable?> {
            val adConfig = FeatureRegistry.instance.adConfig
            val params: MutableMap<String, Serializable?> = HashMap<String, Serializable?>()
            val menu = FeatureRegistry.instance.appFeature
            val leagueListingFeature = FeatureRegistry.instance.leagueListingFeature
            params.put("site", site)
            params.put("matchId", matchId)
            params.put("tourId", tourId)
            params.put("userId", menu.getUserId())
            params.put("contestId", contestId)
            params.put("isDreamTeamEnabled", leagueListingFeature.isDreamTeamEnabled(site))
            params.put("source", source)
            params.put("previousScreenName", source)
            params.put("gameId", adConfig.gameId)
            params.put("onboardingFlag", menu.getIsOnboardingCompleted())
            params.put("appVersionName", leagueListingFeature.appVersionName)
            // The access and refresh tokens are carried inside the returned map, so the map holds
            // credentials wherever it is passed.
            params.put("accessToken", leagueListingFeature.accessToken)
            params.put("refreshToken", leagueListingFeature.refreshToken)
            menu.getDeviceInfo().getImei()?.let {
                params.put("imeiEnc", menu.getDeviceInfo().encrypt(it))
            }
            if (menu.getDeviceInfo().getDeviceId() != null) {
                params.put("deviceIdEnc", menu.getDeviceInfo().encrypt(menu.getDeviceInfo().getDeviceId()))
            }
            params.put("deviceIdShaEnc", getDeviceIdSha1(menu.getDeviceInfo()))
            params.put("freeContestSsaiEnabled", adConfig.isSsaiContestFreeEnabled)
            params.put("freeContestAdUiEnabled", adConfig.isFreeContestAdUiEnabled)
            params.put("paidContestSsaiEnabled", adConfig.isSsaiContestPaidEnabled)
            params.put("paidContestAdUiEnabled", adConfig.isPaidContestAdUiEnabled)
            params.put("daiSdkType", adConfig.daiSdkType)
            params.put("contestCategory", contestCategory)
            params.put("isPostRoundLock", true)
            params.put("csaiEnabled", adConfig.isCsaiEnabled)

            return params
        }

        // Returns null when the flow state has no "isPostRoundLock" flag
        fun getLeagueDetailsRoute(
            flowState: FlowState,
            flowParams: HashMap<String, Serializable?>
        ): ReactRoute? {
            val leagueListingFeature =
                DreamApplication.getInstance().appComponent.leagueListingFeature

            val source: String = leagueListingFeature.activeScreenNameForCLEvents ?: ""
            // previousScreenName must be stored on the flow state before the params are built,
            // because getContestDetailParamsFromFlowState reads it as source. An existing value is
            // kept, and an empty name is used when no active screen is known.
            if (!flowState.containsKey("previousScreenName")) {
                flowState.putExtra("previousScreenName", source)
            }
            if (flowState.containsKey("showPotInfo")) {
                flowParams.put("showPotInfo", flowState.getString("showPotInfo"))
            }
            if (flowState.containsKey("channelUrl")) {
                flowParams.put("channelUrl", flowState.getString("channelUrl"))
            }

            // A flag that is present and false selects the pre-round-lock route; a true flag
            // selects the post-round-lock route.
            if (flowState.containsKey("isPostRoundLock") && !flowState.getBoolean(
                    "isPostRoundLock"
                )
            ) {
                flowParams.putAll(
                    this.getContestDetailParamsFromFlowState(
                        flowState
                    )
                )
                return ReactRoute.ContestDetailPreRl
            } else if (flowState.containsKey("isPostRoundLock") && flowState.getBoolean(
                    "isPostRoundLock"
                )
            ) {
                // These puts run after putAll, so the league-listing onboarding flag, version name
                // and tokens replace any entries of the same name from the flow-state params.
                flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                flowParams.put("isPostRoundLockFlow", true)
                flowParams.put("onboardingFlag", leagueListingFeature.isOnBoarding)
                flowParams.put("appVersionName", leagueListingFeature.appVersionName)
                flowParams.put("accessToken", leagueListingFeature.accessToken)
                flowParams.put("refreshToken", leagueListingFeature.refreshToken)
                return ReactRoute.ContestDetailsPostRL
            } else {
                return null
            }
        }

        /**
         * The argument must be a HeadToHeadMatchPickerFlowState, or the cast throws
         * ClassCastException. Ids, slug, name and status are read as generic extras, and the other
         * fields come from its typed properties.
         */
        private fun getHeadToHeadCreateContestFlowState(flowState: FlowState): HeadToHeadCreatePrivateContestFlowState {
            val flow = flowState as HeadToHeadMatchPickerFlowState
            return HeadToHeadCreatePrivateContestFlowState(
                tourId = flowState.getInt("tourId"),
                matchId = flowState.getInt("roundId"),
                slug = flowState.getString("slug"),
                matchName = flowState.getString("matchName"),
                matchStatus = MatchStatus.safeValueOf(flowState.getString("matchStatus")),
                null,
                source = flow.source,
                channelUrl = flow.channelURL,
                contestSize = flow.contestSize,
                contestName = flow.contestName,
                entryFee = flow.entryFee,
                userGuid = flow.userGuid,
                connectionStatus = flow.connectionStatus,
                firstMessage = flow.firstMessage,
                myUserId = flow.myUserId,
                oppUserId = flow.oppUserId,
                requestActionType = flow.requestActionType,
                createContestType = flow.createContestType,
                contestCreationType = flow.contestCreationType
            )
        }

        fun getMatchPickerParams(
            flowParams: HashMap<String, Serializable?>,
            flowState: FlowState
        ): ReactRoute {
            // Both ids must be positive to go straight to private contest creation. For example,
            // tourId 5 with roundId 0 falls through to match selection.
            if (flowState.getInt("tourId") > 0 && flowState.getInt("roundId") > 0) {
                val createContestFlowState = getHeadToHeadCreateContestFlowState(flowState)
                // FlowParamsMapper copies the built flow state's values into flowParams. The flow
                // state's extras are not copied on this path.
                FlowParamsMapper.copyParams(createContestFlowState, flowParams)
                return ReactRoute.PrivateContest
            }
            // Null extras are skipped, so flowParams gets only the non-null values from the flow
            // state.
            for (entry in flowState.getExtras().entries) {
                val value = entry.value as Serializable?
                if (value != null) {
                    flowParams.put(entry.key, value)
                }
            }
            val state = SportsDirection()
            // currentSlugId falls back to "1" when there is no active game config, and sports
            // falls back to an empty string.
            flowParams.put(
                "currentSlugId",
                state.holder.getActiveGameConfig()?.wlsId ?: "1"
            )
            flowParams.put("sports", state.getSportsName() ?: "")
            return ReactRoute.MatchSelection
        }
    }
}
