package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum FeedBannerType, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class FeedBannerType(
  override val rawValue: String
) : EnumValue {
  ONBOARDING_BANNER("ONBOARDING_BANNER"),

  LEAGUE_BANNER("LEAGUE_BANNER"),

  DS_ADS_HOME("DS_ADS_HOME"),

  CHAT_BANNER("CHAT_BANNER"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): FeedBannerType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
