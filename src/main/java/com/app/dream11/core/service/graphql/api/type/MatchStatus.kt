package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum MatchStatus, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class MatchStatus(
  override val rawValue: String
) : EnumValue {
  NOT_STARTED("NOT_STARTED"),

  UP_COMING("UP_COMING"),

  IN_PROGRESS("IN_PROGRESS"),

  WAITING_FOR_REVIEW("WAITING_FOR_REVIEW"),

  COMPLETED("COMPLETED"),

  ABANDONED("ABANDONED"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MatchStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
