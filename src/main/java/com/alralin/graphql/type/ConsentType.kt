package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum ConsentType, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class ConsentType(
  override val rawValue: String
) : EnumValue {
  NONE("NONE"),

  EXPLICIT("EXPLICIT"),

  IMPLICIT("IMPLICIT"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ConsentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
