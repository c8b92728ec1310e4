package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum RedirectionTypes, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class RedirectionTypes(
  override val rawValue: String
) : EnumValue {
  /**
   * Auto generated constant for unknown enum values
   */
  EXT_INSIDEAPP("EXT_INSIDEAPP"),

  EXT_OUTSIDEAPP("EXT_OUTSIDEAPP"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RedirectionTypes = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
