package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum UserType, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class UserType(
  override val rawValue: String
) : EnumValue {
  NORMAL("NORMAL"),

  PAGE("PAGE"),

  CELEBRITY("CELEBRITY"),

  SPORTAN("SPORTAN"),

  DELETED("DELETED"),

  UNKNOWN("UNKNOWN"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): UserType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
