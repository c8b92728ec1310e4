/*
 * Builds the GraphQL requests for the home screen's upcoming matches, my-matches carousel, offers
 * and promotional matches, deriving their parameters from A/B experiments and feature flags. Every
 * experiment or flag read goes through readBoolean, readString, readDouble or readFlag, which
 * record the first value seen in one of two concurrent maps. experimentsChanged later re-reads
 * every recorded key and reports the first one whose value differs, sending a tracking event for
 * it. The request builders must therefore run before experimentsChanged, because with empty maps
 * it finds nothing to compare and returns false.
 */
package com.app.dream11.reactnativehome

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.model.IAppDataProvider

import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import com.apollographql.apollo.api.Response
import o.AppService
import o.UserDataManager as BaseFeature
import o.PrefetchExperimentValue as CachedExperimentValue
import common.CommonUtils
import o.Device
import o.ListValue as DiffFlagNameProperty
import o.HttpClient
import o.FeatureFlagValue as IsFeatureFlagProperty
import common.CommonUtils as NumberUtils
import o.DiffInPrefetchAndReactHomeEvent as PrefetchDiffEvent
import common.IServiceProvider as ServiceProvider

/**
 * Only values actually read are recorded, so a key skipped by a short-circuited && is neither
 * cached nor checked later for changes.
 */
class PrefetchFeature(
    serviceProvider: ServiceProvider,
    appDataProvider: IAppDataProvider
) : BaseFeature(appDataProvider, serviceProvider) {

    private val httpClient: HttpClient = serviceProvider.httpClient
    private val device: Device = appDataProvider.device.invoke()
    private val appService: AppService = serviceProvider.appService
    /**
     * Maps experiment name to property name to the first value read. The inner HashMap is not
     * thread-safe, so it is only changed inside synchronized(this), and getInitSettings copies it
     * under the same lock before iterating.
     */
    private val cachedByKey =
      ConcurrentHashMap<String, HashMap<String, CachedExperimentValue>>()
    /**
     * Maps feature flag key to the first value read; entries are written once and never replaced.
     */
    private val cachedSingles = ConcurrentHashMap<String, CachedExperimentValue>()

    /**
     * Fallback page size used whenever no experiment supplies one.
     */
    private val defaultPageSize = 20

    /**
     * The tag stored with each cached value picks which getter re-reads it during change
     * detection, and which cast is applied to the cached value.
     */
    enum class PrefetchExperimentTypes {
        BOOLEAN, STRING, DOUBLE, LONG
    }

    // Keeps the first value read for each experiment property so later changes can be detected.
    private fun cacheValue(
        abExperiment: String,
        experimentProperty: String,
        type: PrefetchExperimentTypes,
        value: Any
    ) {
        // The contains-check and insert must be atomic, or two threads could both record a "first"
        // value for the same property.
        synchronized(this) {
            // getOrElse does not insert the new map, which is why it is put back into cachedByKey
            // at the end.
            val properties =
              cachedByKey.getOrElse(abExperiment) { HashMap() }
            // First value wins: a later read never overwrites it, so change detection always
            // compares against the value the requests were built with.
            if (properties.containsKey(experimentProperty)) {
                return
            }
            properties[experimentProperty] =
              CachedExperimentValue(
                value,
                type
              )
            cachedByKey[abExperiment] = properties
        }
    }

    // Keeps the first value read for each feature flag so later changes can be detected.
    private fun cacheEntry(
        key: String,
        type: PrefetchExperimentTypes,
        value: Any
    ) {
        synchronized(this) {
            // Same first-value-wins rule as cacheValue, applied to flags.
            if (cachedSingles.containsKey(key)) {
                return
            }
            cachedSingles[key] =
              CachedExperimentValue(
                value,
                type
              )
        }
    }

    private fun readBoolean(
        abExperiment: String,
        experimentProperty: String = "value"
    ): Boolean {
        // The read here passes a trailing true argument, while getInitSettings re-reads with the
        // two-argument overload.
        val value =
          serviceProvider.experimentManager
            .experimentClient
            .getBoolean(
              abExperiment,
              experimentProperty,
              true
            )

        cacheValue(
          abExperiment,
          experimentProperty,
          PrefetchExperimentTypes.BOOLEAN,
          value
        )

        return value
    }

    private fun readString(
        abExperiment: String,
        experimentProperty: String
    ): String {
        val value =
          serviceProvider.experimentManager
            .experimentClient
            .getString(
              abExperiment,
              experimentProperty,
              true
            )

        cacheValue(
          abExperiment,
          experimentProperty,
          PrefetchExperimentTypes.STRING,
          value
        )

        return value
    }

    private fun readDouble(
        abExperiment: String,
        experimentProperty: String
    ): Double {
        val value =
          serviceProvider.experimentManager
            .experimentClient
            .getDouble(
              abExperiment,
              experimentProperty,
              true
            )

        cacheValue(
          abExperiment,
          experimentProperty,
          PrefetchExperimentTypes.DOUBLE,
          value
        )

        return value
    }

    private fun readFlag(key: String): Boolean {
        // A missing flag reads as false here, and getSignupData re-reads with the same default, so
        // a flag that stays absent never counts as changed.
        val value = appService.getBooleanFlag(key, false)

        cacheEntry(
          key,
          PrefetchExperimentTypes.BOOLEAN,
          value
        )

        return value
    }

    /**
     * Uses the default property "value" of the experiment.
     */
    fun isPromotedTourOnHome(): Boolean {
        return readBoolean(
          "is_promoted_tour_v1_home_enabled"
        )
    }

    private fun isZeroSecMatchCardEnabled(): Boolean {
        return readBoolean(
          "zero_sec_match_card",
          "isZeroSecMatchCardEnabled"
        )
    }

    /**
     * The tour id is stored as a double and truncated, e.g. 123.0 becomes 123. Callers treat 0 as
     * "no promoted tour".
     */
    private fun getPromotedTourId(): Int {
        return readDouble(
          "is_promoted_tour_v1_home_enabled",
          "tourId"
        ).toInt()
    }

    // Splits a comma-separated list of site ids, dropping trailing empty entries.
    private fun allowedSites(raw: String): Array<String> {
        // Example: "5,7,," gives ["5","7"], and "" gives an empty array, so no site matches.
        // Entries are not trimmed, so "5, 7" yields " 7", which does not equal "7".
        return raw.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    private fun splitHomePageSize(): Double {
        val initialSize = readDouble(
          "should_show_split_home",
          "initialPageSize"
        )
        val allowedSiteIds = readString(
          "should_show_split_home",
          "allowedSiteIds"
        )
        // The site id is matched as a whole list entry, not as a substring.
        val siteAllowed =
          listOf(*allowedSites(allowedSiteIds))
            .contains(activeGameConfig.wlsId)
        // The zero-second match card experiment is only read, and so only cached, when the flag is
        // true.
        val abExpAllowed =
          readFlag("is_zero_second_timer_enabled_on_home") && isZeroSecMatchCardEnabled()
        // Example: allowed ids "5,7", site "7", timer flag off gives initialSize; site "9" or
        // timer and card both on gives 20.
        val pageSize = if (!siteAllowed || abExpAllowed) {
            defaultPageSize.toDouble()
        } else {
            initialSize
        }
        return pageSize
    }

    private fun getOffersHomePageSize(): Double {
        val offersPageSize = readDouble(
          "should_show_offers_on_home",
          "upcoming_matches_initial_page_size"
        )
        val offersAllowedSiteIds = readString(
          "should_show_offers_on_home",
          "offers_on_home_allowed_site_ids"
        )
        val pageSize = if (listOf(*allowedSites(offersAllowedSiteIds)).contains(
            activeGameConfig.wlsId
          )
        ) {
            offersPageSize
        } else {
            defaultPageSize.toDouble()
        }
        return pageSize
    }

    private fun resolveHomePageSize(): Int? {
        // Computed before the split-home check, so its values are cached even when split home
        // wins.
        val isOffersApplied = readBoolean(
          "should_show_offers_on_home",
          "show_home_collapsable_matches"
        ) &&
          readFlag("should_show_collapsable_matches")
        // Split home takes priority over offers; 20 is returned only when neither applies.
        if (readBoolean(
            "should_show_split_home",
            "value"
          ) &&
          readFlag("should_show_split_home")
        ) {
            return NumberUtils.toNullableInt(splitHomePageSize())
        } else if (isOffersApplied) {
            return NumberUtils.toNullableInt(getOffersHomePageSize())
        }
        return defaultPageSize
    }

    fun upcomingMatches(): Observable<Response<ShmeUpcomingMatchesQuery.Data>> {
        val graphQLService = httpClient.graphQlApi
        val wlsSlug = activeGameConfig.wlsSlug
        // A site id that cannot be converted falls back to 0 here.
        val wlsId: Int = CommonUtils.toInt(
          activeGameConfig.wlsId,
          0
        )
        // Both this list and suggestedTourIds come from upcomingTourIds, each call re-reading the
        // experiments.
        val tourId: List<Int> = upcomingTourIds()
        // Read only so the experiment value is cached for change detection.
        isFiltersOnHome()
        // An empty variant string is sent as null.
        val personalisationVariant: String? = personalisationVariant().ifEmpty {
            null
        }
        // isContestOnHome runs first, so its values are cached even for slugs other than
        // "cricket", where the swipe tab is always off.
        val isSwipeTabEnabled = isContestOnHome() && activeGameConfig.wlsSlug == "cricket"
        val isMarqueePlayerEnabled = isMarqueePlayersOnHome()
        val pageSize = resolveHomePageSize()
        val suggestedTourIds: List<Int> = upcomingTourIds()
        val isSuggestedToursOnHome = isSuggestedToursOnHome()
        return graphQLService.upcomingMatches(
          wlsSlug,
          wlsId,
          1,
          tourId,
          null,
          personalisationVariant,
          MatchSection.FORYOU,
          1,
          isSwipeTabEnabled,
          isMarqueePlayerEnabled,
          pageSize,
          suggestedTourIds,
          isSuggestedToursOnHome
        )
    }

    fun myMatchesCarousel(): Observable<Response<MyMatchesCarouselQuery.Data>> {
        // The start date is exactly ten days before now; Calendar rolls back across month
        // boundaries, e.g. the 3rd becomes the 23rd or 24th of the previous month.
        val currentDate = Date()
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = currentDate
        calendar.add(
          Calendar.DAY_OF_MONTH,
          -10
        )
        val startDate = calendar.time

        // Only the second slot of CompareDate is filled; the others are explicitly null.
        val compareDate =
          CompareDate(
            Input.fromNullable(null),
            Input.fromNullable(startDate),
            Input.fromNullable(null),
            Input.fromNullable(null),
            Input.fromNullable(null)
          )
        return httpClient.graphQlApi.myMatchesCarousel(activeGameConfig.wlsSlug, compareDate, null)
    }

    fun promotionalOffers(isOnboarding: Boolean): Observable<Response<OffersQuery.Data>> {
        val feedBannerTypes = mutableListOf<FeedBannerType>()
        // Onboarding asks only for onboarding banners; otherwise league banners and the home ads
        // banner type are requested together.
        if (isOnboarding) {
            feedBannerTypes.add(FeedBannerType.ONBOARDING_BANNER)
        } else {
            feedBannerTypes.add(FeedBannerType.LEAGUE_BANNER)
            feedBannerTypes.add(FeedBannerType.DS_ADS_HOME)
        }
        // utmParams is null when the tracker has none. utm_ref is converted to an int with 0 as
        // the fallback argument, and the other values are passed through as read.
        val utmParams = device.tracker.utmParams?.let {
            BannerUtmParams(
              Input.fromNullable(it.getValueForName("utm_source")),
              Input.fromNullable(it.getValueForName("utm_campaign")),
              Input.fromNullable(it.getValueForName("utm_term")),
              Input.fromNullable(it.getValueForName("utm_medium")),
              Input.fromNullable(CommonUtils.toInt(it.getValueForName("utm_ref"), 0)),
              Input.fromNullable(it.getValueForName("utm_content"))
            )
        }
        return httpClient.graphQlApi.offers(
          activeGameConfig.wlsSlug,
          Size.SMALL,
          if (feedBannerTypes.isNotEmpty()) feedBannerTypes else null,
          utmParams,
          isDsWidgetEnabled()
        )
    }

    fun promotionalMatches(): Observable<Response<PromotionalMatchesQuery.Data>> {
        val graphQLService = httpClient.graphQlApi
        val wlsSlug = activeGameConfig.wlsSlug
        return graphQLService.promotionalMatches(wlsSlug, promotedTourIds())
    }

    /**
     * Returns zero or one id: the promoted tour only when the experiment is on and the id is
     * non-zero.
     */
    private fun promotedTourIds(): ArrayList<Int> {
        val promotedTourIds = arrayListOf<Int>()
        val promotedTournament =
          isPromotedTourOnHome()
        val promotedTourId = getPromotedTourId()
        if (promotedTournament &&
          promotedTourId != 0
        ) {
            promotedTourIds.add(promotedTourId)
        }
        return promotedTourIds
    }

    /**
     * Called by upcomingMatches only for its caching side effect.
     */
    private fun isFiltersOnHome(): Boolean {
        return readBoolean("filters_on_home", "value")
    }

    private fun personalisationVariant(): String {
        return readString(
          "home_personalisation_variant",
          "value"
        )
    }

    private fun isContestOnHome(): Boolean {
        // Both reads happen before combining, so the flag and the experiment are always cached
        // together.
        val contestOnHomeEnabled = readFlag("is_contest_on_home_enabled")
        val contestOnHomeExp = readBoolean(
          "is_contest_on_home_exp",
          "value"
        )
        return contestOnHomeEnabled && contestOnHomeExp
    }

    private fun isMarqueePlayersOnHome(): Boolean {
        val marqueePlayersExp = readBoolean(
          "should_show_marquee_players_on_home",
          "value"
        )
        val marqueePlayersFlag = readFlag("should_show_marquee_players_on_home")
        return marqueePlayersExp && marqueePlayersFlag
    }

    private fun isSuggestedToursOnHome(): Boolean {
        val suggestedToursExp = readBoolean(
          "should_show_suggested_tours_on_home",
          "isSuggestedToursEnabled"
        )
        val suggestedToursFlag = readFlag("should_show_suggested_tours_on_home")
        // Each && short-circuits, so the allowed-site list is read only when the experiment and
        // the flag are both on.
        return suggestedToursExp
          && suggestedToursFlag
          && isSuggestedToursAllowed()
    }

    private fun isSuggestedToursAllowed(): Boolean {
        val suggestedToursAllowedSiteIds = readString(
          "should_show_suggested_tours_on_home",
          "suggestedToursAllowedSiteIds"
        )
        return listOf(*allowedSites(suggestedToursAllowedSiteIds))
          .contains(activeGameConfig.wlsId)
    }

    /**
     * Like promotedTourIds, but the id is also left out when horizontal cards at the bottom are
     * enabled.
     */
    private fun upcomingTourIds(): ArrayList<Int> {
        val promotedTourIds: ArrayList<Int> = ArrayList()
        val promotedTournament = isPromotedTourOnHome()
        val promotedTourId: Int = getPromotedTourId()
        // getHorizontalCardsAtBottom, and every read inside it, runs only when the promoted tour
        // is on and its id is non-zero.
        if (promotedTournament && promotedTourId != 0 &&
          getHorizontalCardsAtBottom() == false
        ) {
            promotedTourIds.add(promotedTourId)
        }
        return promotedTourIds
    }

    private fun isDsWidgetEnabled(): Boolean {
        return readFlag("should_show_ds_widget")
    }

    private fun getHorizontalCardsAtBottom(): Boolean? {
        val horizontalCardsAtBottomEnabled = readBoolean(
          "should_show_horizontal_cards_at_bottom",
          "value"
        )
        val siteId = activeGameConfig.wlsId
        val allowedSiteIds = readString(
          "should_show_horizontal_cards_at_bottom",
          "horizontal_cards_allowed_site_ids"
        )
        val siteAllowed =
          listOf(*allowedSites(allowedSiteIds))
            .contains(siteId)
        // The split-home and offers checks run only when the experiment is on and the site is
        // allowed; split home short-circuits the offers check.
        return horizontalCardsAtBottomEnabled
          && siteAllowed
          && (isSplitHomeEnabled() || isOffersOnHomeEnabled() == true)
    }

    private fun isOffersOnHomeEnabled(): Boolean? {
        val offersHomeEnabled = readBoolean(
          "should_show_offers_on_home",
          "show_home_collapsable_matches"
        ) &&
          readFlag("should_show_collapsable_matches")
        val offersAllowedSiteIds = readString(
          "should_show_offers_on_home",
          "offers_on_home_allowed_site_ids"
        )
        val siteAllowed =
          listOf(*allowedSites(offersAllowedSiteIds))
            .contains(activeGameConfig.wlsId)
        // Offers count as enabled only when the experiment, the flag and the site list all agree.
        return offersHomeEnabled && siteAllowed
    }

    private fun isSplitHomeEnabled(): Boolean {
        val splitHomeEnabled = readBoolean(
          "should_show_split_home",
          "value"
        ) &&
          readFlag("should_show_split_home")
        val allowedSiteIds = readString(
          "should_show_split_home",
          "allowedSiteIds"
        )
        val siteAllowed =
          listOf(*allowedSites(allowedSiteIds))
            .contains(activeGameConfig.wlsId)
        return splitHomeEnabled && siteAllowed
    }

    private fun getInitSettings(): Boolean {
        // Iterates the concurrent map directly, while the inner map is copied under the lock so a
        // concurrent cacheValue cannot change it mid-iteration.
        cachedByKey.forEach { (cachedAbExperiment, cachedProperties) ->
            synchronized(this) { HashMap(cachedProperties) }.forEach { (cachedProperty, cachedValue) ->
                val changed: Boolean = when (cachedValue.type) {
                    PrefetchExperimentTypes.BOOLEAN -> {
                        val value =
                          serviceProvider.experimentManager.experimentClient
                            .getBoolean(
                              cachedAbExperiment,
                              cachedProperty
                            )
                        // The casts assume each value was stored with the tag of the getter that
                        // read it, as readBoolean, readString and readDouble do.
                        value != cachedValue.value as Boolean
                    }

                    PrefetchExperimentTypes.STRING -> {
                        val value =
                          serviceProvider.experimentManager.experimentClient
                            .getString(
                              cachedAbExperiment,
                              cachedProperty
                            )
                        value != cachedValue.value as String
                    }

                    PrefetchExperimentTypes.DOUBLE -> {
                        val value =
                          serviceProvider.experimentManager.experimentClient
                            .getDouble(
                              cachedAbExperiment,
                              cachedProperty
                            )
                        value != cachedValue.value as Double
                    }

                    PrefetchExperimentTypes.LONG -> {
                        val value =
                          serviceProvider.experimentManager.experimentClient
                            .getLong(
                              cachedAbExperiment,
                              cachedProperty
                            )
                        value != cachedValue.value as Long
                    }
                }
                if (changed) {
                    // Reports the name as "experiment.property", e.g. "filters_on_home.value", and
                    // stops at the first difference, so at most one event is sent per call.
                    sendDiffEvent(false, "$cachedAbExperiment.$cachedProperty")
                    return true
                }
            }
        }
        return false
    }

    /**
     * Flag values are re-read with the same defaults used for each type, false for booleans,
     * matching readFlag.
     */
    private fun getSignupData(): Boolean {
        val featureFlags = appService
        cachedSingles.forEach { (cachedKey, cachedValue) ->
            val changed: Boolean = when (cachedValue.type) {
                PrefetchExperimentTypes.BOOLEAN -> {
                    val value =
                      featureFlags.getBooleanFlag(
                        cachedKey, false
                      )
                    value != cachedValue.value as Boolean
                }

                PrefetchExperimentTypes.STRING -> {
                    val value =
                      featureFlags.getStringFlag(
                        cachedKey, ""
                      )
                    value != cachedValue.value as String
                }

                PrefetchExperimentTypes.DOUBLE -> {
                    val value =
                      featureFlags.getDoubleFlag(
                        cachedKey, 0.0
                      )
                    value != cachedValue.value as Double
                }

                PrefetchExperimentTypes.LONG -> {
                    val value =
                      featureFlags.getLongFlag(
                        cachedKey, 0L
                      )
                    value != cachedValue.value as Long
                }
            }
            if (changed) {
                // The event carries the bare flag key and marks it as a feature flag.
                sendDiffEvent(true, cachedKey)
                return true
            }
        }
        return false
    }

    private fun sendDiffEvent(
        isFeatureFlag: Boolean,
        diffFlagName: String
    ) {
        // The event is handed to CommonUtils.execute rather than tracked inline.
        CommonUtils.execute {
            trackEvent(
              PrefetchDiffEvent(
                DiffFlagNameProperty(diffFlagName),
                IsFeatureFlagProperty(isFeatureFlag)
              )
            )
        }
    }

    fun experimentsChanged(): Boolean {
        // Flags are checked first; if one changed, experiments are not compared and no second
        // event is sent.
        return getSignupData() || getInitSettings()
    }
}
